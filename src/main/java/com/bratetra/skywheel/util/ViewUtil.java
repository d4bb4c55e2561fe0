/*
 * Static view helpers for screen height, on-screen view positions, layout callbacks and an
 * activity's decor view. getViewLocation allocates a new Point on each call. getCachedViewLocation
 * reuses the shared tmpPoint and tmpLocation fields, which saves allocation, but the next call
 * overwrites the result.
 */
package com.bratetra.skywheel.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class ViewUtil {

    static Map<String, View> viewCache = new HashMap<String, View>();
    static Point tmpPoint = new Point();
    static int[] tmpLocation = new int[2];

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int h = wm.getDefaultDisplay().getHeight();
        return h;
    }

    public static Point getViewLocation(View view) {
        Point pt = new Point();
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        pt.x = pos[0];
        pt.y = pos[1];
        return pt;
    }

    /**
     * 返回共用的Point对象，下次调用会覆盖其中的结果
     */
    public static Point getCachedViewLocation(View view) {
        // The buffers are static and shared by every caller, so callers must copy x and y before
        // any further call.
        view.getLocationOnScreen(tmpLocation);
        tmpPoint.x = tmpLocation[0];
        tmpPoint.y = tmpLocation[1];
        return tmpPoint;
    }

    public static void addLayoutListener(final View main, final ViewCallback callback) {
        // A null view or callback makes this a no-op, and no listener is registered.
        if (callback == null || main == null) {
            return;
        }
        // The OneShotLayoutListener gets both the callback and the view, so it can reach the
        // view's tree observer once layout happens.
        OneShotLayoutListener oneShotLayoutListener = new OneShotLayoutListener(callback,main);
        main.getViewTreeObserver().addOnGlobalLayoutListener(oneShotLayoutListener);
    }

    /**
     * 获取当前Activity的根布局
     */
    public static FrameLayout getDecorView(Activity activity) {
        // The cast assumes the window's decor view is a FrameLayout.
        return (FrameLayout) activity.getWindow().getDecorView();
    }

}
