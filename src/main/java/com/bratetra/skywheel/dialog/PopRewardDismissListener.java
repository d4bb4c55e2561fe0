/*
 * When the reward popup closes, resets its activity's window alpha to 1.0 so the window is fully
 * opaque again, unless a patch redirect handles the call.
 */
package com.bratetra.skywheel.dialog;

import android.widget.PopupWindow;

import com.bratetra.skywheel.view2.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PopRewardDismissListener implements PopupWindow.OnDismissListener {

    public  static ChangeQuickRedirect changeQuickRedirect;
    final PopReward reward;

    PopRewardDismissListener(PopReward reward) {
        this.reward = reward;
    }

    @Override
    public void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 397, new Class[0], Void.TYPE).isSupported) {
            AppUtils.setWindowAlpha(this.reward.activity, 1.0f);
        }
    }
}
