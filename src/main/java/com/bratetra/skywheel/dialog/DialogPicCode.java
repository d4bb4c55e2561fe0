/*
 * Shows an image-captcha dialog: it loads a captcha image from a fixed server address into an
 * ImageView, lets the user type the code, and hands the typed text to a TextInputListener.
 * ButterKnife.bind fills the annotated view fields through DialogPicCode_ViewBinding before any of
 * them is used. Tapping the image reloads it, and tapping submit checks only the length of the
 * text. The dialog does not dismiss itself on submit, and a touch outside cancels it.
 */
package com.bratetra.skywheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.KeyboardUtil;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图形验证码
 */

public class DialogPicCode extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and also settable through setListener; it is read on each submit tap.
     */
    public TextInputListener listener;
    @BindView(R.id.et_picCode)
    EditText etPicCode;
    @BindView(R.id.tv_commitPicCode)
    TextView tvCommitPicCode;
    @BindView(R.id.ll_bgPicCode)
    LinearLayout llBgPicCode;
    @BindView(R.id.iv_picCode)
    ImageView ivPicCode;

    private Context context;

    public DialogPicCode(Context context) {
        super(context, R.style.dialogPicCode);
        this.context = context;
        initView();
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 380, new Class[0], void.class).isSupported) {
            //1.获得LayoutInflater对象
            //2.调用LayoutInflater对象的inflate方法创建布局文件的view对象
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_piccode, null);
            //3.把view对象传入到Dialog中
            setContentView(view);
            // Must come before the setOnClickListener calls, which would otherwise run on null
            // fields.
            ButterKnife.bind(this, view);
            tvCommitPicCode.setOnClickListener(this);
            setCanceledOnTouchOutside(true);
            ivPicCode.setOnClickListener(this);
            // Disk and memory caching are both off, so each load fetches a new image instead of
            // showing a cached one.
            com.bumptech.glide.Glide.with(context).load("http://api.app-server.example/Login/getImageVerify").placeholder(R.mipmap.loadingzhong).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(ivPicCode);
        }
    }


    public void setListener(TextInputListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 381, new Class[]{View.class}, void.class).isSupported) {
            switch (v.getId()) {
                case R.id.tv_commitPicCode:
                    // Accepts four or more characters: "ab3" shows the prompt toast, while "ab3d"
                    // is submitted. With no listener set, a valid code is silently dropped and the
                    // keyboard stays up.
                    if (etPicCode.getText().toString().length() >= 4) {
                        if (listener != null){
                            KeyboardUtil.hideSoftKeyboard(etPicCode, context);//输入完毕隐藏键盘
                            listener.onTextInput(etPicCode.getText().toString());
                        }
                    } else {
                        ToastHelper.showResource(R.string.strPleaseInputPicCode);
                    }
                    break;
                case R.id.iv_picCode:
                    LogUtil.log("图形的图片，。。。。", "http://api.app-server.example/Login/getImageVerify");
                    // Same request as in initView; with caching off, this replaces the image with
                    // a newly fetched one.
                    com.bumptech.glide.Glide.with(context).load("http://api.app-server.example/Login/getImageVerify").placeholder(R.mipmap.loadingzhong).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(ivPicCode);
                    break;

                default:
                    break;
            }
        }
    }
}
