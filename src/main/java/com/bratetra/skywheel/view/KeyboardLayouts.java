/*
 * FrameLayout that, when built, adds a KeyboardLayoutListener given this view to its view tree's
 * global layout callbacks. It holds a keyboard height, a visibility flag and an optional
 * KeyboardListener that has a getter and a setter.
 */
package com.bratetra.skywheel.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Describe: 检测键盘高度
 */

public class KeyboardLayouts extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are package-private, and no method here writes them, so getKeyboardHeight
     * returns 0 unless code in the same package assigns keyboardHeight.
     */
    boolean keyboardVisible = false;
    KeyboardListener keyboardListener;
    int keyboardHeight = 0;




    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }


    public KeyboardListener getKeyboardListener() {
        return keyboardListener;
    }

    public KeyboardLayouts(@NonNull Context context) {
        this(context, null);
    }

    public KeyboardLayouts(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayouts(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains to this one, so each instance registers exactly one layout
        // listener.
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }



    public int getKeyboardHeight() {
        return keyboardHeight;
    }

}
