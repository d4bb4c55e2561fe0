/*
 * When the reward-list popup closes, puts the activity's arrow drawable back at the right end of
 * the title text, then logs the dismissal.
 */
package com.bratetra.skywheel.activity;

import android.widget.PopupWindow;

import com.bratetra.skywheel.util.LogUtil;

public class RewardListDismissListener implements PopupWindow.OnDismissListener {

    final RewardListActivity activity;

    RewardListDismissListener(RewardListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDismiss() {
        activity.topTitleMiddle.setCompoundDrawables(null,null,activity.arrowDrawable,null);
        LogUtil.log("测试对话框。。。。。","");
    }
}
