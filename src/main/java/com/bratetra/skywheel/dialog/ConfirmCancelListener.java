package com.bratetra.skywheel.dialog;

/**
 * 回调接口
 */
public interface ConfirmCancelListener {
    /**
     * 确定回调
     */
    void onConfirm();

    /**
     * 取消回调
     */
    void onCancel();
}
