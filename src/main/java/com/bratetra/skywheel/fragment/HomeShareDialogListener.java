/*
 * Reacts to the buttons of the home activity dialog. Confirm opens ApprenticeShareActivity and
 * dismisses the dialog. Cancel acts on activeType, which HomeBannerCallback set from is_start: a
 * reward type requests the new-user reward, and a URL type dismisses the dialog and opens
 * activeText in WanNengWebActivity.
 */
package com.bratetra.skywheel.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.bratetra.skywheel.activity.ApprenticeShareActivity;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.dialog.ConfirmCancelListener;
import com.bratetra.skywheel.util.LogUtil;

/**
 * 新人活动的对话的监听
 */
class HomeShareDialogListener implements ConfirmCancelListener {

    final MainHomeFragment homeFragment;

    HomeShareDialogListener(MainHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(homeFragment.getActivity(), ApprenticeShareActivity.class);
        homeFragment.startActivity(intent);
        homeFragment.activeDialog.dismiss();
    }

    @Override
    public void onCancel() {
        // The reward branch does not dismiss the dialog, and any activeType other than these two
        // makes cancel do nothing.
        if (homeFragment.activeType == AppConstants.startTypeReward) {
            homeFragment.requestNewUserReward();
        } else if (homeFragment.activeType == AppConstants.startTypeUrl) {
            homeFragment.activeDialog.dismiss();
            // An empty activeText only closes the dialog.
            if (!TextUtils.isEmpty(homeFragment.activeText)) {
                Intent intent = new Intent(homeFragment.getActivity(), WanNengWebActivity.class);
                intent.putExtra("url", homeFragment.activeText);
                // isReturn is passed as true along with the URL to the web page.
                intent.putExtra("isReturn", true);
                LogUtil.log("新人活动的类型跳转界面。。。。", homeFragment.activeText);
                homeFragment.startActivity(intent);
            }
        }
    }
}
