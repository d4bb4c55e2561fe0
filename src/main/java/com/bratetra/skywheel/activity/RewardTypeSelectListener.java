package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.dialog.ProgressListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Applies a choice from popReward. It closes the popup, sets the title and moves vpReward to the
 * same index.
 */
public class RewardTypeSelectListener implements ProgressListener {

    final RewardListActivity activity;

    public static ChangeQuickRedirect changeQuickRedirect;

    RewardTypeSelectListener(RewardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        if (!PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 137, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            activity.popReward.dismiss();
            // Values 0 to 3 map to titles. Any other value keeps the old title but is still passed
            // to setCurrentItem, which ViewPager clamps to its page range.
            if (progress == 0) {
                activity.topTitleMiddle.setText(R.string.strIncomeAll);
            } else if (progress == 1) {
                activity.topTitleMiddle.setText(R.string.strIncomeAirticle);
            } else if (progress == 2) {
                activity.topTitleMiddle.setText(R.string.strIncomeApprentice);
            } else if (progress == 3) {
                activity.topTitleMiddle.setText(R.string.strIncomeActive);
            }
            activity.vpReward.setCurrentItem(progress);
        }
    }
}
