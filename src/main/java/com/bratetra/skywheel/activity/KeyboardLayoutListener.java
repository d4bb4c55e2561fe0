/*
 * Runs on each global layout pass of the user-info screen to detect the soft keyboard and keep the
 * focused view visible. It compares the window's visible frame with the root view height. A gap of
 * more than a quarter of the screen counts as an open keyboard, and the layout view is scrolled by
 * how far the focused view's bottom sits below the visible area. Otherwise the scroll is reset to
 * zero.
 */
package com.bratetra.skywheel.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName: KeyboardLayoutListener
 * @Description: 键盘布局变化的监听
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UserMsgInfoActivity activity;
    final View layoutView;
    final View focusView;

    KeyboardLayoutListener(UserMsgInfoActivity activity, View layoutView, View focusView) {
        this.activity = activity;
        this.layoutView = layoutView;
        this.focusView = focusView;
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 196, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Rect rect = new Rect();
        layoutView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = layoutView.getRootView().getHeight();

        // 如果可见区域高度变小，假设键盘弹出了
        int keyboardHeight = screenHeight - rect.bottom;
        // Example: a root height of 2000 and a visible bottom of 1200 give a gap of 800, which is
        // above 500, so the keyboard counts as open; a gap of 100 stays below the threshold.
        if (keyboardHeight > screenHeight / 4) {
            // 键盘弹出时，调整布局以防遮挡
            int[] location = new int[2];
            focusView.getLocationInWindow(location);
            int focusViewBottom = location[1] + focusView.getHeight();
            // 计算滚动距离
            int scrollDistance = focusViewBottom - rect.bottom;
            layoutView.scrollTo(0, scrollDistance);
        } else {
            // 键盘收起时，恢复位置
            layoutView.scrollTo(0, 0);
        }
    }
}
