/*
 * Handles the confirm button of the home page's permission dialog: it closes the dialog and opens
 * this app's system settings page through AppUtils. Cancel does nothing here, so the dialog stays
 * open when cancel is pressed.
 */
package com.bratetra.skywheel.fragment;

import com.bratetra.skywheel.dialog.ConfirmActionListener;
import com.bratetra.skywheel.view2.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConfirmDialogListener implements ConfirmActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MainHomeFragment mainHomeFragment;

    ConfirmDialogListener(MainHomeFragment mainHomeFragment) {
        this.mainHomeFragment = mainHomeFragment;
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 447, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed first, so it is already gone when the user comes back from
        // settings.
        this.mainHomeFragment.permissionDialog.dismiss();
        AppUtils.openAppSettings(this.mainHomeFragment.getActivity());
    }

    @Override
    public void onCancel() {
    }
}
