/*
 * Handles a pick from the income-type popup. It closes the popup, sets the title to the matching
 * income label and shows the pager page with the same index.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.dialog.IncomeTypeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RewardTypeSelectListener implements IncomeTypeListener {

    final RewardListActivity activity;

    public static ChangeQuickRedirect changeQuickRedirect;

    RewardTypeSelectListener(RewardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(int type) {
        if (!PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 137, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            activity.popReward.dismiss();
            // Types 0 to 3 each have a title. Any other value leaves the title as it was but is
            // still passed to the pager below.
            if (type == 0) {
                activity.topTitleMiddle.setText(R.string.strIncomeAll);
            } else if (type == 1) {
                activity.topTitleMiddle.setText(R.string.strIncomeAirticle);
            } else if (type == 2) {
                activity.topTitleMiddle.setText(R.string.strIncomeApprentice);
            } else if (type == 3) {
                activity.topTitleMiddle.setText(R.string.strIncomeActive);
            }
            // The type doubles as the page index, so type 2 shows the third page. The pager's page
            // order must match these type numbers.
            activity.vpReward.setCurrentItem(type);
        }
    }
}
