/*
 * Records the most recently created, started or resumed activity through lifecycle callbacks and
 * hands it to ToastBuilder as the toast context. The record lives on a lazily created singleton;
 * the callbacks write to it, and the static showToast methods do nothing until it exists and holds
 * an activity. areNotificationsEnabled decides whether ToastBuilder uses the system toast or the
 * window overlay.
 */
package com.bratetra.skywheel.toast;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;

public class ToastManager implements Application.ActivityLifecycleCallbacks {

    private Activity currentActivity;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ToastManager instance ;
    private static int TYPE_SHORT = 1;
    private static int TYPE_LONG = 2;

    private ToastManager() {
    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static ToastManager getInstance(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 627, new Class[0], ToastManager.class);
        if (proxy.isSupported) {
            return (ToastManager) proxy.result;
        }
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        // Reads from the static instance rather than this object, so it returns null before
        // getInstance has run.
        return instance != null ? instance.currentActivity : null;
    }


    public static void showToast(CharSequence content, int dur){
        if (!PatchProxy.proxy(new Object[]{content,dur}, null, changeQuickRedirect, true, 628, new Class[]{CharSequence.class,int.class}, Void.TYPE).isSupported && instance!=null && instance.currentActivity != null) {
            LogUtil.log("提现的提示。。。",dur);
            // Example: dur 1 builds a short toast through the three-argument builder; dur 2 uses
            // the two-argument builder, which shows a long system toast or a centred custom one;
            // any other value shows nothing.
            if(dur == TYPE_SHORT){
                ToastBuilder.makeText(instance.currentActivity, content,Toast.LENGTH_SHORT).show();
            }else if(dur == TYPE_LONG){
                ToastBuilder.makeText(instance.currentActivity, content).show();
            }
        }
    }

    public static void showToast(int resId){
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, null, changeQuickRedirect, true, 629, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && instance!=null && instance.currentActivity != null) {
            ToastBuilder.makeText(instance.currentActivity, resId,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if(instance!=null) {
            // Callbacks write to the static instance, so nothing is recorded before getInstance
            // has been called.
            instance.currentActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if(instance!=null) {
            instance.currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if(instance!=null) {
            instance.currentActivity = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Pausing or stopping keeps the reference; only destroying the stored activity clears it.
        if (activity == this.currentActivity) {
            this.currentActivity = null;
        }
    }

    public static boolean areNotificationsEnabled(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 630, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // From Android N the NotificationManager answers directly; below KitKat the result is
        // simply true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        // On KitKat through M, checkOpNoThrow is called by reflection with the
        // OP_POST_NOTIFICATION code, this app's uid and package; a result of 0,
        // AppOpsManager.MODE_ALLOWED, means enabled.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            return ((Integer) appOpsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(mAppOps, new Object[]{Integer.valueOf(((Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue()), Integer.valueOf(uid), pkg})).intValue() == 0;
        } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException | ClassNotFoundException e) {
            // Any reflection failure counts as enabled, which sends ToastBuilder down the
            // system-toast path.
            return true;
        }
    }
}
