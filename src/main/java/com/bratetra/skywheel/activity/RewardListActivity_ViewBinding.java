/*
 * Binds RewardListActivity's pager field to the vp_reward view and clears it on unbind. A missing
 * or mistyped view fails in the constructor, and unbind throws if it is called a second time.
 */
package com.bratetra.skywheel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RewardListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RewardListActivity target;

    public RewardListActivity_ViewBinding(RewardListActivity target, View source) {
        this.target = target;

        target.vpReward = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_reward, "field 'vpReward'", ViewPager.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RewardListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field means a repeated call hits the null check above.
        this.target = null;

        target.vpReward = null;
    }
}
