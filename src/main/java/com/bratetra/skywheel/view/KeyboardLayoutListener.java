/*
 * Infers soft-keyboard visibility on every global layout pass by comparing the window's visible
 * frame bottom with the cached display height. It stores the result in the shared KeyboardLayouts
 * fields, then notifies its keyboardListener if one is set.
 */
package com.bratetra.skywheel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final KeyboardLayouts layouts;
    //屏幕的高度
    int screenHeight = 0;

    KeyboardLayoutListener(KeyboardLayouts layouts) {
        this.layouts = layouts;
        screenHeight = 0;
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        // A loaded Robust patch for this method supplies the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 970, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Display height is read once and cached; zero marks it as not yet read.
        if (screenHeight > 0) {
            return screenHeight;
        }
        //获取屏幕高度
        WindowManager wm = (WindowManager) layouts.getContext().getSystemService(Context.WINDOW_SERVICE);
        screenHeight = wm.getDefaultDisplay().getHeight();
        return screenHeight;
    }


    /**
     * 监听键盘状态改变，通知监听器
     */
    @Override
    public void onGlobalLayout() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 971, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Rect frame = new Rect();
        ((Activity) layouts.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int screenHeight = getScreenHeight();
        // Height hidden below the visible frame, for example 1920 − 1200 = 720 when a keyboard
        // covers the lower screen.
        int keyHeight = screenHeight - frame.bottom;
        boolean keyboardVisible = false;
        // Only gaps beyond a quarter of the screen count as a keyboard: with 1920 the cut-off is
        // 480, so a small gap stays not visible, and keyboardHeight keeps its last value while
        // hidden.
        if (Math.abs(keyHeight) > screenHeight / 4) {
            keyboardVisible = true;
            layouts.keyboardHeight = keyHeight;
        }

        layouts.keyboardVisible = keyboardVisible;

        if (layouts.keyboardListener != null) {
            // The listener receives the raw gap even when the keyboard is judged not visible.
            layouts.keyboardListener.onKeyboardChanged(keyboardVisible, keyHeight);
        }

    }
}
