/*
 * Binds the two text views of an invite-list row into its view holder, and clears them again on
 * unbind. Lookups use ButterKnife's required-view helper, which throws when the id is missing from
 * the row layout or the view has another type. A layout mismatch therefore fails when the holder
 * is built, not on first use.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InviteApprentRvAdapter$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private InviteApprentRvAdapter.ViewHolder holder;

    public InviteApprentRvAdapter$ViewHolder_ViewBinding(InviteApprentRvAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvInvateIndex = Utils.findRequiredViewAsType(source, R.id.tv_invateIndex, "field 'tvInvateIndex'", TextView.class);
        holder.tvInvateHint = Utils.findRequiredViewAsType(source, R.id.tv_invateHint, "field 'tvInvateHint'", TextView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 264, new Class[0], Void.TYPE).isSupported) {
            InviteApprentRvAdapter.ViewHolder holder = this.holder;
            // A second unbind finds the holder already cleared and throws, so each binding can be
            // released only once.
            if (holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.holder = null;
            holder.tvInvateIndex = null;
            holder.tvInvateHint = null;
        }
    }
}
