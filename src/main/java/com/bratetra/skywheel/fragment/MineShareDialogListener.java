/*
 * Turns the two buttons of the mine page's dialog into actions on the host fragment. Confirm opens
 * ApprenticeShareActivity and closes activeDialog. Cancel only asks the fragment for the new-user
 * reward.
 */
package com.bratetra.skywheel.fragment;

import android.content.Intent;

import com.bratetra.skywheel.activity.ApprenticeShareActivity;
import com.bratetra.skywheel.dialog.ConfirmCancelListener;
import com.bratetra.skywheel.util.LogUtil;

/**
 * 我的页面活动对话框的监听
 */
class MineShareDialogListener implements ConfirmCancelListener {

    final MainMineFragment mineFragment;

    MineShareDialogListener(MainMineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onConfirm() {
        LogUtil.log("绑定微信点击...", mineFragment.activeDialog);
        Intent intent = new Intent(mineFragment.getActivity(), ApprenticeShareActivity.class);
        mineFragment.startActivity(intent);
        // The dialog is dismissed after the new screen is started, and only on confirm.
        mineFragment.activeDialog.dismiss();
    }

    @Override
    public void onCancel() {
        // Cancel does not dismiss activeDialog here; closing it is left to the fragment or the
        // dialog itself.
        mineFragment.requestNewUserReward();
    }
}
