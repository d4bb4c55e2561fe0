/*
 * Fills and clears the three text-view fields of a reward row holder. The constructor looks up
 * each view by id in the row, casts it to the field's type and stores the holder as target. unbind
 * later nulls the target and then those fields, so the holder no longer references the row's
 * views.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RewardListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RewardListAdapter$ViewHolder target;

    public RewardListAdapter$ViewHolder_ViewBinding(RewardListAdapter$ViewHolder target, View source) {
        this.target = target;
        target.tvRewardTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_rewardTitle, "field 'tvRewardTitle'", TextView.class);
        target.tvRewardTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_rewardTime, "field 'tvRewardTime'", TextView.class);
        target.tvRewardMoney = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_rewardMoney, "field 'tvRewardMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing is cleared when the patch proxy reports it handled the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 293, new Class[0], Void.TYPE).isSupported) {
            RewardListAdapter$ViewHolder target = this.target;
            // A second unbind finds target already null and throws, so a binding can be cleared
            // only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.tvRewardTitle = null;
            target.tvRewardTime = null;
            target.tvRewardMoney = null;
        }
    }
}
