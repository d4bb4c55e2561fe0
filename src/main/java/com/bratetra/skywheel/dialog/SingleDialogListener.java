package com.bratetra.skywheel.dialog;

/**
 * 回调接口
 */
public interface SingleDialogListener {
    /**
     * 点击确认
     */
    void onOkClicked();
}
