/*
 * Looks up the four views of a MyApprenticeAdapter$ViewHolderApprenticeHaveChil row by id and
 * assigns them to the holder; unbind sets them back to null. The constructor throws as soon as any
 * id is missing or resolves to a different view class. A second unbind throws, because the first
 * one nulls target.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyApprenticeAdapter$ViewHolderApprenticeHaveChil_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MyApprenticeAdapter$ViewHolderApprenticeHaveChil target;

    public MyApprenticeAdapter$ViewHolderApprenticeHaveChil_ViewBinding(MyApprenticeAdapter$ViewHolderApprenticeHaveChil target,
                                                                        View source) {
        this.target = target;

        // The quoted description appears only in the exception message when this lookup fails.
        target.rivHeadApprenticeHaveChild = Utils.findRequiredViewAsType(source, R.id.riv_headApprenticeHaveChild, "field 'rivHeadApprenticeHaveChild'", RoundImageView.class);
        target.tvNickNameApprenticeHaveChild = Utils.findRequiredViewAsType(source, R.id.tv_nickNameApprenticeHaveChild, "field 'tvNickNameApprenticeHaveChild'", TextView.class);
        target.tvIdApprenticeHaveChild = Utils.findRequiredViewAsType(source, R.id.tv_idApprenticeHaveChild, "field 'tvIdApprenticeHaveChild'", TextView.class);
        target.tvNumApprenticeHaveChild = Utils.findRequiredViewAsType(source, R.id.tv_numApprenticeHaveChild, "field 'tvNumApprenticeHaveChild'", TextView.class);
    }

    @Override
    public void unbind() {
        // A patch in changeQuickRedirect that accepts this call replaces the whole unbind,
        // including the null check below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 287, new Class[0], void.class).isSupported) {
            return;
        }

        MyApprenticeAdapter$ViewHolderApprenticeHaveChil target = this.target;
        // Reached on a repeated unbind. target is nulled before the fields are cleared, so the
        // holder's views are released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivHeadApprenticeHaveChild = null;
        target.tvNickNameApprenticeHaveChild = null;
        target.tvIdApprenticeHaveChild = null;
        target.tvNumApprenticeHaveChild = null;
    }
}
