/*
 * Handles the buttons of the home page's permission dialog, and both buttons close it. Confirm
 * also opens this app's system settings page through AppUtils. Unlike ConfirmDialogListener,
 * cancel here dismisses the dialog as well.
 */
package com.bratetra.skywheel.fragment;

import com.bratetra.skywheel.dialog.ConfirmActionListener;
import com.bratetra.skywheel.view2.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DismissDialogListener implements ConfirmActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MainHomeFragment mainHomeFragment;

    DismissDialogListener(MainHomeFragment mainHomeFragment) {
        this.mainHomeFragment = mainHomeFragment;
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mainHomeFragment.permissionDialog.dismiss();
        AppUtils.openAppSettings(this.mainHomeFragment.getActivity());
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancel only closes the dialog; nothing else changes, and the permission stays denied
        // until the user acts.
        this.mainHomeFragment.permissionDialog.dismiss();
    }
}
