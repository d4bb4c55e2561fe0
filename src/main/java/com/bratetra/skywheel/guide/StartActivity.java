/*
 * Splash screen that drives app startup as a chain of callbacks. initViews plays a fade animation
 * on the start image, and the end of that animation triggers the permission request, whose
 * PermissionCallback calls checkPatch. PatchCallback either goes straight to autoLogin or
 * downloads a patch; applying the patch ends in onPatchApplied, which also calls autoLogin.
 * autoLogin skips the network when a user is already logged in; otherwise LoginCallback calls
 * gotoMain after a successful login. gotoMain opens MainActivity and finishes this screen, and the
 * helper callbacks reach back through the package-private checkPatch, autoLogin and gotoMain.
 */
package com.bratetra.skywheel.guide;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.util.ApkChannelUtil;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.view2.AppUtils;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.RobustCallBack;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class StartActivity extends BaseActivity implements
        Animation.AnimationListener, RobustCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.iv_start)
    ImageView ivStart;
    /**
     * Replaced with the MainActivity intent in gotoMain; the empty Intent created in initViews is
     * never started.
     */
    private Intent launchIntent;
    private Animation startAnimation = null;
    /**
     * Built with this activity when the activity is constructed; requestPermissions subscribes to
     * it.
     */
    final RxPermissions permissions = new RxPermissions(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 565, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        closeDuplicateLauncher();
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppUtils.clearCookies(this);
        launchIntent = new Intent();
        if ("release".equals("test")) {
            onAnimationEnd(null);
        } else {
            // Fill-after keeps the image in the animation's final state once it ends. The listener
            // makes onAnimationEnd start the permission request, so the rest of startup waits for
            // the animation to finish.
            startAnimation = AnimationUtils.loadAnimation(this, R.anim.start_alpha);
            startAnimation.setFillEnabled(true);
            startAnimation.setFillAfter(true);
            ivStart.setAnimation(startAnimation);
            startAnimation.setAnimationListener(this);
        }
    }

    private void closeDuplicateLauncher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A start as task root is the normal first launch and goes ahead; otherwise another
        // activity already sits below this one in the task.
        if (isTaskRoot()) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            // Only a MAIN/LAUNCHER intent, such as a tap on the home-screen icon, is finished, so
            // the existing task shows again and the splash flow does not run over it.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
            }
        }
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.init(this);
        LogUtil.setDebug(false);
    }

    final void checkPatch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The installed version name goes in the version query parameter. PatchCallback handles
        // the reply and ends in either autoLogin or a patch download.
        OkGo.get("http://api.app.example/version/getPatch")
                .params("version", getVersionName(this))
                .execute(new PatchCallback(this));
    }

    /**
     * Returns the versionName from the app's own PackageInfo, or -1.0 when the lookup throws, for
     * example a NameNotFoundException.
     */
    public static String getVersionName(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 570, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            LogUtil.log(e);
            e.printStackTrace();
        }
        return "-1.0";
    }

    @Override
    public void onClick(View v) {
    }

    final void autoLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The channel is read before the logged-in check but is used only for the login request.
        String channel = ApkChannelUtil.getApkChannel(this);
        // A login that is already stored skips the request and goes straight to the main screen.
        if (UserManager.getInstance().isLoggedIn()) {
            gotoMain();
            return;
        }
        String master = null;
        if (channel != null) {
            // replaceAll takes a regex, and m\\. matches the literal characters m. anywhere in the
            // string, so the channel m.abc gives the master abc; a null channel sends a null
            // master.
            master = channel.replaceAll("m\\.", "");
        }
        OkGo.post("http://api.app.example/user/direct")
                .params("master", master)
                .execute(new LoginCallback(this));
    }

    final void gotoMain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The jump page type saved under pageViewEvent defaults to an empty string, so the equals
        // calls cannot hit null. Each branch opens MainActivity and finishes this screen, so back
        // does not return to the splash.
        SharedPreferences preferences = getSharedPreferences(AppConstants.pageViewEvent,
                MODE_PRIVATE);
        String jumpPageType = preferences.getString(AppConstants.jumpPageTypeExtra, "");
        if (jumpPageType.equals(AppConstants.jumpLoginAction)) {
            launchIntent = new Intent(StartActivity.this, MainActivity.class);
            startActivity(launchIntent);
            finish();
        } else if (jumpPageType.equals(AppConstants.jumpMainAction)) {
            launchIntent = new Intent(StartActivity.this, MainActivity.class);
            startActivity(launchIntent);
            finish();
        } else {
            launchIntent = new Intent(StartActivity.this, MainActivity.class);
            startActivity(launchIntent);
            finish();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation argument is never read, so this also works when called with null.
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 573, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        requestPermissions();
    }

    private void requestPermissions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three permissions are asked for in one request, and PermissionCallback gets one
        // combined result.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new PermissionCallback(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
        if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patches}, this, changeQuickRedirect, false, 575, new Class[]{Boolean.TYPE, Boolean.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log(result, isNet);
    }

    @Override
    public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
        if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), new Byte(isNet ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 576, new Class[]{Boolean.TYPE, Boolean.TYPE, Patch.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log(result, isNet);
    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), patch}, this, changeQuickRedirect, false, 577, new Class[]{Boolean.TYPE, Patch.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log(result);
        autoLogin();
    }

    @Override
    public void logNotify(String log, String where) {
        if (PatchProxy.proxy(new Object[]{log, where}, this, changeQuickRedirect, false, 578, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log(log, where);
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        if (PatchProxy.proxy(new Object[]{throwable, where}, this, changeQuickRedirect, false, 579, new Class[]{Throwable.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log(throwable);
        LogUtil.log(where);
    }
}
