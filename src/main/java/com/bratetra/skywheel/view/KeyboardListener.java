package com.bratetra.skywheel.view;

/**
 * Called on every global layout, even when visibility has not changed.
 */
public interface KeyboardListener {
    /**
     * 键盘显示状态改变监听器
     *
     * @param visible 键盘是否可见
     * @param height  键盘高度
     */
    public void onKeyboardChanged(boolean visible, int height);
}
