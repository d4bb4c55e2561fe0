/*
 * Connects BrowseHistoryActivity's hint bar and hint text fields to their views by id and clears
 * them in unbind. Both lookups are required and typed, so a missing id or a wrong view type makes
 * ButterKnife throw during binding. unbind is skipped when the Robust PatchProxy check reports
 * that a patch handles it. Otherwise it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BrowseHistoryActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BrowseHistoryActivity target;

    public BrowseHistoryActivity_ViewBinding(BrowseHistoryActivity browseHistoryActivity, View view) {
        this.target = browseHistoryActivity;
        browseHistoryActivity.llShowHint = Utils.findRequiredViewAsType(view, R.id.ll_showHint, "field 'llShowHint'", LinearLayout.class);
        browseHistoryActivity.tvShowHint = Utils.findRequiredViewAsType(view, R.id.tv_showHint, "field 'tvShowHint'", TextView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75, new Class[0], Void.TYPE).isSupported) {
            BrowseHistoryActivity browseHistoryActivity = this.target;
            if (browseHistoryActivity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            browseHistoryActivity.llShowHint = null;
            browseHistoryActivity.tvShowHint = null;
        }
    }
}
