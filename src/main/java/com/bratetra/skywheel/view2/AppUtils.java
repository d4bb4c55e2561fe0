/*
 * Static helpers for screen measures, window dimming, package queries, opening the app settings
 * screen and WebView cookies. The version and channel setters store their results in AppConstants
 * fields, and syncWebCookies later reads those fields, so the setters must run first for the
 * cookies to carry real values. Every cookie write goes through setCookie, which saves the store
 * after each write: through CookieSyncManager before API 21 and through CookieManager.flush from
 * then on. Each method first offers the call to PatchProxy, which can divert it to an installed
 * hot patch.
 */
package com.bratetra.skywheel.view2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根据手机的分辨率dp的单位（dp是像素单位的抽象），图片变成像素单位px
     */
    public static int dp2px(float dpValue) {
        if (PatchProxy.isSupport(new Object[]{dpValue}, null, changeQuickRedirect, true, 592, new Class[]{float.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{dpValue}, null, changeQuickRedirect, true, 592, new Class[]{float.class}, Integer.TYPE)).intValue();
        }
        // Uses the application's display density, so no Context is needed. Adding 0.5 before the
        // int cast rounds positive results to the nearest pixel: for example, 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, which becomes 28.
        float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * The context must be an Activity, because it is cast to one to reach the window manager; any
     * other context throws ClassCastException. The result is the default display's width in
     * pixels.
     */
    public static int getScreenWidth(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 593, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 593, new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        int screenWidth = 0;
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        return screenWidth;
    }
    public static boolean isPackageInstalled(Context context, String packgeName) {
        if (PatchProxy.isSupport(new Object[]{context, packgeName}, null, changeQuickRedirect, true, 602, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, packgeName}, null, changeQuickRedirect, true, 602, new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // A null context or a null name counts as not installed instead of throwing.
        if (context == null || packgeName == null)
            return false;

        try {
            // Only whether the lookup succeeds matters; the returned info is discarded. An unknown
            // name lands in the catch and gives false.
            context.getPackageManager().getPackageInfo(packgeName, 256);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
    /**
     * 根据手机的分辨率dp的单位（dp是像素单位的抽象），图片变成像素单位px
     */
    public static int dp2px(Context context, float dpValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 594, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, 594, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        // Same rounding as dp2px(float), but it uses the density of the given context. For
        // example, 48dp at density 1.5 gives 72.0 + 0.5 = 72.5, which becomes 72.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sets the alpha of the whole window, from 0.0 for transparent to 1.0 for opaque. The
     * attributes must be written back to the window for the change to show.
     */
    public static void setWindowAlpha(Activity mActivity, float value) {
        if (PatchProxy.isSupport(new Object[]{mActivity, new Float(value)}, null, changeQuickRedirect, true, 595, new Class[]{Activity.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mActivity, new Float(value)}, null, changeQuickRedirect, true, 595, new Class[]{Activity.class, Float.TYPE}, Void.TYPE);
            return;
        }
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = value;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Copies this package's versionName into AppConstants.appVersionName. If the lookup fails, the
     * field keeps its earlier value.
     */
    public static void setAppVersionName() {

        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 596, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], null, changeQuickRedirect, true, 596, new Class[0], Void.TYPE);
            return;
        }

        try {
            PackageManager manager = BaseApplication.getInstance().getPackageManager();
            PackageInfo mPackageInfo = manager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            AppConstants.appVersionName = mPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    public static void setChannelName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 597, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], null, changeQuickRedirect, true, 597, new Class[0], Void.TYPE);
            return;
        }

        String strChannel = null;
        try {
            PackageManager localPackageManager = BaseApplication.getInstance().getPackageManager();
            if (localPackageManager != null) {
                // GET_META_DATA is needed here; without it metaData is not filled in.
                ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                if (localApplicationInfo != null) {
                    if (null != localApplicationInfo.metaData) {
                        Object obj = localApplicationInfo.metaData.get("UMENG_CHANNEL");
                        // A missing key yields null from the bundle, and String.valueOf turns that
                        // into the text "null", not a null reference.
                        strChannel = String.valueOf(obj);
                    }

                    // Written whenever the application info is found, so the channel becomes null
                    // when there is no meta-data bundle.
                    AppConstants.channelName = strChannel;
                }
            }
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            localNameNotFoundException.printStackTrace();
        }

    }

    /**
     * Returns 0 when this package's own info cannot be found.
     */
    public static int getVersionCode(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, changeQuickRedirect, true, 598, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{ctx}, null, changeQuickRedirect, true, 598, new Class[]{Context.class}, Integer.TYPE)).intValue();
        }

        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }

        return info.versionCode;
    }

    public static void openAppSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 599, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, null, changeQuickRedirect, true, 599, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        Intent intent = new Intent();
        // NEW_TASK allows the start from a context that is not an Activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Level 9 and later open the app details screen directly through a package URI. Older
        // levels open the settings app's details activity and pass the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }

        context.startActivity(intent);
    }

    /**
     * Writes eight name=value cookies for url: token, app version, a fixed os value of 1, user id,
     * channel, client id, the current time divided by 1000 and the caller's isChange flag. A null
     * source value becomes the text "null" through string concatenation.
     */
    public static void syncWebCookies(Context context, String url, int isChange) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Integer(isChange)}, null, changeQuickRedirect, true, 600, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, url, new Integer(isChange)}, null, changeQuickRedirect, true, 600, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // createInstance must run first, because setCookie calls CookieSyncManager.getInstance
        // before API 21, and that call throws if no instance exists yet.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        setCookie(cookieManager, url, "token=" + UserManager.getInstance().getToken());
        setCookie(cookieManager, url, "app_version=" + AppConstants.appVersionName);
        setCookie(cookieManager, url, "os=" + 1);
        setCookie(cookieManager, url, "uid=" + UserManager.getInstance().getUserId());
        setCookie(cookieManager, url, "channel=" + AppConstants.channelName);
        setCookie(cookieManager, url, "clientid=" + SharedPrefUtil.getString(AppConstants.clientIdKey));
        setCookie(cookieManager, url, "tmp=" + (String.valueOf(TimeUtil.getCurrentTime() / 1000)));
        setCookie(cookieManager, url, "isChange=" + isChange);
        LogUtil.log("webview界面的参数clientid。。。", SharedPrefUtil.getString(AppConstants.clientIdKey));
        LogUtil.log("webview界面的参数app_version。。。", AppConstants.appVersionName);
        LogUtil.log("webview界面的参数uid。。。", UserManager.getInstance().getUserId());
        LogUtil.log("webview界面的参数channel。。。", AppConstants.channelName);
        LogUtil.log("webview界面的参数tmp。。。", String.valueOf(TimeUtil.getCurrentTime() / 1000));
        LogUtil.log("webview界面的参数isChange。。。", isChange);
    }

    /**
     * Saves the store after every single cookie: through the CookieSyncManager singleton below API
     * 21 and through CookieManager.flush from API 21 on.
     */
    private static void setCookie(CookieManager cookieManager, String url, String str) {
        if (PatchProxy.isSupport(new Object[]{cookieManager, url, str}, null, changeQuickRedirect, true, 601, new Class[]{CookieManager.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{cookieManager, url, str}, null, changeQuickRedirect, true, 601, new Class[]{CookieManager.class, String.class, String.class}, Void.TYPE);
            return;
        }

        cookieManager.setCookie(url, str);
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * Removes every cookie in the WebView cookie store for all sites, not only the ones set by
     * syncWebCookies.
     */
    public static void clearCookies(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, changeQuickRedirect, true, 603, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ctx}, null, changeQuickRedirect, true, 603, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        CookieSyncManager.createInstance(ctx);   //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.removeAllCookie();// Removes all cookies.
        CookieSyncManager.getInstance().sync(); // forces sync manager to sync now
    }
}
