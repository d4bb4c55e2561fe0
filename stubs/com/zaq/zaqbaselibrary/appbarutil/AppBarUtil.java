// Stand-in for com.zaq.zaqbaselibrary.appbarutil.AppBarUtil (status bar colour and title bars under a see-through status bar).
package com.zaq.zaqbaselibrary.appbarutil;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * with(fragment).setViewPaddingByStatusBarHeight(padding, alpha).init() colours the status bar of
 * the fragment's activity black at the given alpha. With padding the content stays below the
 * status bar (the window's own layout); without it the content is laid out under the status bar,
 * and adjustTitleBar moves a title bar's content down out of it.
 */
public class AppBarUtil {
    private Activity activity;
    private boolean viewPadding = true;
    private float statusBarAlpha = 0.0f;

    private AppBarUtil(Activity activity) {
        this.activity = activity;
    }

    public static AppBarUtil with(Fragment fragment) {
        return new AppBarUtil(fragment.getActivity());
    }

    /**
     * @param padding        内容是否留出状态栏的高度
     * @param statusBarAlpha 状态栏黑色的透明度，0 为全透明
     */
    public AppBarUtil setViewPaddingByStatusBarHeight(boolean padding, float statusBarAlpha) {
        this.viewPadding = padding;
        this.statusBarAlpha = statusBarAlpha;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(Math.round(statusBarAlpha * 255), 0, 0, 0));
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (viewPadding) {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public void destroy() {
        activity = null;
    }

    /**
     * When the activity lays its content out under the status bar, the title bar grows by the
     * status bar's height and gets as much top padding, so its content sits below the status bar.
     * Otherwise it is left as it is.
     */
    public static void adjustTitleBar(Activity activity, View titleBar) {
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        if ((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
