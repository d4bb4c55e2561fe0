/*
 * Shows toast text as a view added straight to the WindowManager. Static fields hold one shared
 * toast, its view, the dismiss timer and a handler, so a show while a toast is visible reuses that
 * view, swaps the text and restarts the timer. When the timer fires, DismissTask posts to
 * DismissHandler, which calls dismiss to remove the view and clear all static state, so the next
 * toast builds fresh window parameters.
 */
package com.bratetra.skywheel.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bratetra.skywheel.toast2.OverlayPermission;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Timer;

public class CustomToast {
    public static ChangeQuickRedirect changeQuickRedirect;
    static Handler dismissHandler;
    private static View toastView;
    private static Toast sharedToast;
    private static Timer dismissTimer;
    private WindowManager windowManager;
    private CharSequence text;
    private Toast toast;
    /**
     * Milliseconds the toast stays visible before the timer fires.
     */
    private Long duration = 2000L;
    private WindowManager.LayoutParams layoutParams;
    private int positionBottom = 1;  //是否底部
    private int positionCenter = 2;  //是否中间


    private CustomToast(Context context,CharSequence text,int duration,int position) {
        this.windowManager = (WindowManager) context.getSystemService( Context.WINDOW_SERVICE);
        this.text = text;
        // 0 maps to 2000 ms and 1 to 3500 ms; any other value keeps the 2000 ms default.
        if (duration == 0) {
            this.duration = 2000L;
        } else if (duration == 1) {
            this.duration = 3500L;
        }
        // Parameters are built only while no toast is shared; otherwise show just updates the
        // visible toast and never reads layoutParams.
        if (sharedToast == null) {
            this.toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toastView = this.toast.getView();
            this.layoutParams = new WindowManager.LayoutParams();
            this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.format = PixelFormat.TRANSLUCENT;
            this.layoutParams.windowAnimations = -1;
            this.layoutParams.setTitle("ToastTow");
            // Not focusable and not touchable, so the overlay takes no input from the window
            // beneath.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

            if(position == positionBottom){
                this.layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;  //显示的位置
                // Bottom placement sits 200 pixels above the bottom edge; a position other than 1
                // or 2 leaves gravity at its default.
                this.layoutParams.y = 200;   //与底部的距离
            }else if(position == positionCenter){
                this.layoutParams.gravity = Gravity.CENTER;
            }
            // API 23 itself takes the TYPE_TOAST branch; above it the type is set only with
            // overlay permission and otherwise keeps the LayoutParams default.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (OverlayPermission.hasOverlayPermission(context)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                }
            } else {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        // The no-argument Handler binds to the constructing thread's Looper, and it later receives
        // the timer's dismiss message there.
        if (dismissHandler == null) {
            dismissHandler = new DismissHandler(this);
        }
    }

    public static CustomToast create(Context context, CharSequence text, int duration,int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, text, Integer.valueOf(duration),Integer.valueOf(position)}, null, changeQuickRedirect, true, 637, new Class[]{Context.class, CharSequence.class, Integer.TYPE,Integer.TYPE}, CustomToast.class);
        if (proxy.isSupported) {
            return (CustomToast) proxy.result;
        }
        return new CustomToast(context, text, duration,position);
    }

    public static CustomToast create(Context context, int resId, int duration,int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(resId), Integer.valueOf(duration),Integer.valueOf(position)}, null, changeQuickRedirect, true, 638, new Class[]{Context.class, Integer.TYPE, Integer.TYPE,Integer.TYPE}, CustomToast.class);
        if (proxy.isSupported) {
            return (CustomToast) proxy.result;
        }
        return create(context, context.getText(resId).toString(), duration,position);
    }

    public void show() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 639, new Class[0], Void.TYPE).isSupported) {
            // A later show while a toast is visible cancels the pending timer and replaces only
            // the text, so the delay restarts from the latest call.
            if (sharedToast == null) {
                sharedToast = this.toast;
                this.windowManager.addView(toastView, this.layoutParams);
            } else {
                dismissTimer.cancel();
                sharedToast.setText(this.text);
            }
            // A cancelled Timer cannot schedule again, so each show creates a new one.
            dismissTimer = new Timer();
            dismissTimer.schedule( new DismissTask(this), this.duration.longValue());
        }
    }

    public void dismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 640, new Class[0], Void.TYPE).isSupported) {
            try {
                // removeView throws IllegalArgumentException when the view is not attached; it is
                // swallowed so the static state below is still cleared.
                this.windowManager.removeView(toastView);
            } catch (IllegalArgumentException e) {
            }
            dismissTimer.cancel();
            sharedToast.cancel();
            dismissTimer = null;
            this.toast = null;
            sharedToast = null;
            toastView = null;
            // Clearing the handler makes the next constructor create a new one bound to the next
            // instance.
            dismissHandler = null;
        }
    }
}
