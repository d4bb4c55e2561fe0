/*
 * Binds PopReward's five annotated fields to views in its inflated layout, and nulls them again on
 * unbind. Four are entries that must be TextViews, and one is a background looked up as a plain
 * View. A missing id or a wrong type makes binding fail at construction time.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PopReward_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PopReward target;
    public PopReward_ViewBinding(PopReward target, View source) {
        
        this.target = target;

        target.tvIncomeAll = Utils.findRequiredViewAsType(source,R.id.tv_incomeAll, "field 'tvIncomeAll'", TextView.class);
        target.tvIncomeAirticle = Utils.findRequiredViewAsType(source,R.id.tv_incomeAirticle, "field 'tvIncomeAirticle'", TextView.class);
        target.tvIncomeApprentice = Utils.findRequiredViewAsType(source,R.id.tv_incomeApprentice, "field 'tvIncomeApprentice'", TextView.class);
        target.tvIncomeActive = Utils.findRequiredViewAsType(source,R.id.tv_incomeActive, "field 'tvIncomeActive'", TextView.class);
        // Uses the untyped lookup because the field is declared as View, so any view class is
        // accepted here.
        target.viewincomeBg = Utils.findRequiredView(source,R.id.view_incomeBg, "field 'viewincomeBg'");
    }

    @Override
    public void unbind() {
        // Skipped when PatchProxy.proxy reports the call as supported.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 398, new Class[0], Void.TYPE).isSupported) {
            PopReward target = this.target;
            if (target != null) {
                // Cleared first, so a second unbind throws below instead of silently succeeding.
                this.target = null;

                target.tvIncomeAll = null;
                target.tvIncomeAirticle = null;
                target.tvIncomeApprentice = null;
                target.tvIncomeActive = null;
                target.viewincomeBg = null;
            } else {
                throw new IllegalStateException("Bindings already cleared.");
            }
        }
    }
}
