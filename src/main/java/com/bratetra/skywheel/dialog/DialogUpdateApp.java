/*
 * Shows an app-update prompt built from a HomeBannerBean: the title, the upgrade notes and,
 * depending on the banner type, a close button. Taps on the close image and the update image go to
 * UpdateCancelClickListener and UpdateClickListener, and each of them receives this dialog.
 * startDownload hides the update button, shows the progress row and runs ApkDownloadTask on a new
 * thread. installApk launches the system package installer on the file at apkPath.
 */
package com.bratetra.skywheel.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.HomeBannerBean;
import com.bratetra.skywheel.fragment.MainHomeFragment;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class DialogUpdateApp extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;


    @BindView(R.id.iv_closeUpdateDialog)
    ImageView iv_closeUpdateDialog;
    @BindView(R.id.tv_TitleUpdateDialog)
    TextView tv_TitleUpdateDialog;
    @BindView(R.id.tv_contentUpdateDialog)
    TextView tv_contentUpdateDialog;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.progresBar)
    ProgressBar progresBar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.iv_updateApp)
    ImageView iv_updateApp;

    private Context context;
    /**
     * banner must be non-null, because initView and onKeyDown call its getters without a check.
     */
    MainHomeFragment fragment;
    HomeBannerBean banner;


    /**
     * 下载的apk保存在sdcard，的这个目录里面
     */
    String apkDir = Environment.getExternalStorageDirectory() + "/updateShiWenAPK/";
    /**
     * apk
     */
    String apkPath = apkDir + "apkShiwen.apk";
    /**
     * 进度
     */
    int progress;
    /**
     * Set when a back press dismisses the dialog.
     */
    boolean exitRequested = false;

    //由下载线程调用，专门用于更新进度条
    @SuppressLint("HandlerLeak")
    Handler handler = new ProgressHandler(this);

    public DialogUpdateApp(Context context, MainHomeFragment fragment, HomeBannerBean banner) {
        super(context, R.style.dialogUpdateApp);
        this.context = context;
        this.banner = banner;
        this.fragment = fragment;
        initView();
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 385, new Class[0], void.class).isSupported) {
            //1.获得LayoutInflater对象
            //2.调用LayoutInflater对象的inflate方法创建布局文件的view对象
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_app, null);
            //3.把view对象传入到Dialog中
            setContentView(view);
            //4.注入控件
            ButterKnife.bind(this, view);
            //5.设置窗体属性
            setCanceledOnTouchOutside(false);

            // Type 1 shows the close button and type 2 hides it; any other type leaves the
            // visibility that the layout declares.
            if (banner.getType() == 1) {//正常应用商城的版本更新
                iv_closeUpdateDialog.setVisibility(View.VISIBLE);
            } else if (banner.getType() == 2) {//官网分发的apk(强制更新)
                iv_closeUpdateDialog.setVisibility(View.GONE);
            }

            iv_closeUpdateDialog.setOnClickListener(new UpdateCancelClickListener(this));
            iv_updateApp.setOnClickListener(new UpdateClickListener(this));

            LogUtil.log("更新升级的url。。。。", banner.getApk_url());
            tv_TitleUpdateDialog.setText(banner.getTitle());
            tv_contentUpdateDialog.setText(banner.getUpgrade_point());
            ll_progress.setVisibility(View.GONE);
        }
    }


    /**
     * Never calls super.onKeyDown and always returns true, so every key is consumed here. Only
     * type 1 banners can be dismissed with back, and only on the first, non-repeated press; type 2
     * (forced update) ignores back entirely.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect,
                false, 386, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (banner.getType() == 1) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                exitRequested = true;
                DialogUpdateApp.this.dismiss();
            }
        }
        return true;
    }


    /**
     * 下载apk
     */
    public void startDownload() {//点击更新应用，下载apk压缩包
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 387, new Class[0], void.class).isSupported) {
            // Hiding the update button at once takes it out of reach, so it can't be tapped again
            // while the download runs.
            ll_progress.setVisibility(View.VISIBLE);
            //点击更新按钮以后，立即让更新按钮消失
            iv_updateApp.setVisibility(View.GONE);

            //下载apk属于耗时动作~~~~~开启线程
            //1.开启线程，下载apk
            //2.将下载好的apk更新到指定的位置
            new Thread(new ApkDownloadTask(this)).start();
        }
    }


    /**
     * 安装apk
     */
    public void installApk() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 388, new Class[0], Void.TYPE).isSupported) {
            //新建一个intent
            File file = new File(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            LogUtil.log("安装文件是否存在。。。。。", !file.exists());
            //文件不存在时，在该路径上创建目录
            if (!file.exists()) {
                file.mkdir();
            }
            // From Android N on, the file is shared through a FileProvider content URI whose
            // authority is packageName + ".fileprovider", which must match a provider the app
            // declares. Older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // addFlags must follow setFlags, because setFlags replaces every flag set before
                // it; the read grant lets the installer open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

}
