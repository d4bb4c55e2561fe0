/*
 * Chooses how to show a toast for a context. With notifications enabled it uses the system Toast:
 * the duration-taking constructors reuse one static system toast and show it at once, while the
 * two-argument text constructor stores a long toast for later. Otherwise it stores a CustomToast
 * built on the context if that is an Activity, or else on ToastManager's current activity. show()
 * then displays whatever delegate was stored.
 */
package com.bratetra.skywheel.toast;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ToastBuilder  {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds a CustomToast or a Toast; stays null when the constructor already showed the system
     * toast or found no activity.
     */
    private Object delegate;
    private int positionBottom = 1;  //是否底部
    private int positionCenter = 2;  //是否中间
    /**
     * Shared across calls, so a new message replaces the text and duration of the existing system
     * toast.
     */
    private static Toast systemToast;

    private ToastBuilder(Context context, int resId,int duration) {
        // Example: notifications on means systemToast is shown here and delegate stays null, so a
        // later show call adds nothing.
        if (ToastManager.areNotificationsEnabled(context)) {   //通知管理是否打开
            //用系统的
            LogUtil.log("通知管理已经打开。。。。",this.delegate);
            if(systemToast == null){
                // Built on the application context so the static toast holds no activity.
                systemToast = Toast.makeText(context.getApplicationContext(),resId,duration);
            }else {
                systemToast.setText(resId);
                systemToast.setDuration(duration);
            }
            systemToast.show();
            return;
        }
        if (context instanceof Activity) {  //是Activity，则用自己的Toast
            // 自定义的
            this.delegate = CustomToast.create(context, resId, duration,positionBottom);
            return;
        }
        // A non-activity context falls back to ToastManager's current activity; if there is none,
        // no toast is created.
        if (ToastManager.getInstance().getCurrentActivity() != null) {
            // 自定义的
            this.delegate = CustomToast.create(ToastManager.getInstance().getCurrentActivity(), resId, duration,positionBottom);
        }
    }

    private ToastBuilder(Context context, CharSequence text) {
        //字符串不是空，且通知管理未打开
        if (!TextUtils.isEmpty(text) && !ToastManager.areNotificationsEnabled(context)) {
            if (context instanceof Activity) {  //是Activity，则用自己的Toast
                // 自定义的
                LogUtil.log("道道地地多多多多多多多多多道道地地多多多多多多多多多11111111111111111111111111。。。。。","");
                this.delegate = CustomToast.create(context, text, 0,positionCenter);
            }else {
                LogUtil.log("道道地地多多多多多多多多多道道地地多多多多多多多多多2222222222222222222222222222222222222。。。。。","");
                if (ToastManager.getInstance().getCurrentActivity() != null) {
                    LogUtil.log("道道地地多多多多多多多多多道道地地多多多多多多多多多33333333333333333333333333333333。。。。。","");
                    // 自定义的
                    this.delegate = CustomToast.create(ToastManager.getInstance().getCurrentActivity(), text, 0,positionCenter);
                }
            }
        } else if (!TextUtils.isEmpty(text)) {
            //通知管理已打开：用系统的长Toast
            this.delegate = Toast.makeText(context, text, Toast.LENGTH_LONG);
        }
    }

    private ToastBuilder(Context context, CharSequence text,int duration) {
        if (ToastManager.areNotificationsEnabled(context)) {   //通知管理是否打开
            //用系统的
            LogUtil.log("通知管理已经打开，Toast是系统的。。。","");
            if(systemToast == null){
                LogUtil.log("通知管理已经打开，Toast是系统的。。。",text);
                systemToast = Toast.makeText(context.getApplicationContext(),text,duration);
            }else {
                LogUtil.log("通知管理已经打开，Toast是系统的111111111。。。",text);
                systemToast.setText(text);
                systemToast.setDuration(duration);
            }
            LogUtil.log("通知管理已经打开，Toast是系统的2222222222。。。",text);
            systemToast.show();
            return;
        }
        if (context instanceof Activity) {  //是Activity，则用自己的Toast
            // 自定义的
            LogUtil.log("非原生的Toast1111111111111111111111。。。。","");
            this.delegate = CustomToast.create(context, text, duration,positionBottom);
            return;
        }
        LogUtil.log("非原生的Toast222222222222222222222。。。。","");
        if (ToastManager.getInstance().getCurrentActivity() != null) {
            LogUtil.log("非原生的Toast333333333333333333333。。。。","");
            // 自定义的
            this.delegate = CustomToast.create(ToastManager.getInstance().getCurrentActivity(), text, duration,positionBottom);
        }
    }




    public static ToastBuilder makeText(Context context,CharSequence text,int duration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, text,Integer.valueOf(duration)}, null, changeQuickRedirect, true, 631, new Class[]{Context.class, CharSequence.class,int.class}, ToastBuilder.class);
        if (proxy.isSupported) {
            return (ToastBuilder) proxy.result;
        }
        return new ToastBuilder(context, text,duration);
    }


    public static ToastBuilder makeText(Context context, int resId, int duration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(resId), Integer.valueOf(duration)}, null, changeQuickRedirect, true, 632, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, ToastBuilder.class);
        if (proxy.isSupported) {
            return (ToastBuilder) proxy.result;
        }
        return new ToastBuilder(context, resId, duration);
    }

    public static ToastBuilder makeText(Context context, CharSequence text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect, true, 633, new Class[]{Context.class, CharSequence.class}, ToastBuilder.class);
        if (proxy.isSupported) {
            return (ToastBuilder) proxy.result;
        }
        return new ToastBuilder(context, text);
    }

    /**
     * Dispatches on the delegate's runtime type; a null delegate matches neither branch.
     */
    public void show() {
        if (!PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false, 634, new Class[0], Void.TYPE).isSupported) {
            if (this.delegate instanceof CustomToast) {
                ((CustomToast) this.delegate).show();
            } else if (this.delegate instanceof Toast) {
                ((Toast) this.delegate).show();
            }
        }
    }

}
