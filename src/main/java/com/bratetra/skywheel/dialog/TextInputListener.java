package com.bratetra.skywheel.dialog;

/**
 * 图形验证码的输入接口回调
 */

public interface TextInputListener {
    /**
     * 图形验证码的输入接口回调
     */
    void onTextInput(String text);
}
