/*
 * Attaches the state, time, money and remark text views of a withdrawal row to its holder and
 * releases them again. The constructor finds each view by id in the row and casts it to TextView.
 * unbind nulls the target and then the four fields.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WithdrawListAdapter$ViewHolderShareList_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private WithdrawListAdapter$ViewHolderShareList target;

    public WithdrawListAdapter$ViewHolderShareList_ViewBinding(WithdrawListAdapter$ViewHolderShareList target, View source) {
        this.target = target;
        target.tvWithdrawState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_withdrawState, "field 'tvWithdrawState'", TextView.class);
        target.tvWithdrawTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_withdrawTime, "field 'tvWithdrawTime'", TextView.class);
        target.tvWithdrawMoney = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_withdrawMoney, "field 'tvWithdrawMoney'", TextView.class);
        target.remark_tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // When the patch proxy reports the call handled, the fields stay as they are.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 310, new Class[0], Void.TYPE).isSupported) {
            WithdrawListAdapter$ViewHolderShareList target = this.target;
            // Unbinding twice throws, because target is null after the first call.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.tvWithdrawState = null;
            target.tvWithdrawTime = null;
            target.tvWithdrawMoney = null;
            target.remark_tv = null;
        }
    }
}
