/*
 * Listener for the change-binding confirmation dialog in UserMsgInfoActivity. Confirm closes that
 * dialog and then opens the activity's bind dialog, while cancel only closes it. Each callback
 * first gives a loaded hot-fix patch the chance to run in its place.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.dialog.ConfirmActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName: ChangeBindDialogListener
 * @Description: 弹窗按钮的监听
 */
public class ChangeBindDialogListener implements ConfirmActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity whose changeBindDialog both buttons dismiss.
     */
    final UserMsgInfoActivity activity;

    ChangeBindDialogListener(UserMsgInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // If a loaded patch handles onConfirm, the patch runs instead and nothing below executes.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //关闭本弹窗
        activity.changeBindDialog.dismiss();
        // The bind dialog is requested only after the change-bind dialog has been dismissed.
        activity.showBindDialog();
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancel only closes the dialog. Nothing else changes.
        activity.changeBindDialog.dismiss();
    }
}
