/*
 * Looks up the five views of a MyApprenticeAdapter$ViewHolderApprentice row by id and writes them
 * into the holder's fields; unbind clears them again. Because every lookup uses
 * findRequiredViewAsType, a layout that lacks one of these ids, or gives it another view class,
 * makes the constructor throw. Only the first unbind clears the fields, and any later call throws.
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

public class MyApprenticeAdapter$ViewHolderApprentice_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MyApprenticeAdapter$ViewHolderApprentice target;

    public MyApprenticeAdapter$ViewHolderApprentice_ViewBinding(MyApprenticeAdapter$ViewHolderApprentice target,
                                                                View source) {
        this.target = target;

        // The quoted field description is used only in the exception message if this id is missing
        // or has the wrong class.
        target.rivHeadApprentice = Utils.findRequiredViewAsType(source, R.id.riv_headApprentice, "field 'rivHeadApprentice'", RoundImageView.class);
        target.tvNickNameApprentice = Utils.findRequiredViewAsType(source, R.id.tv_nickNameApprentice, "field 'tvNickNameApprentice'", TextView.class);
        target.tvIdApprentice = Utils.findRequiredViewAsType(source, R.id.tv_idApprentice, "field 'tvIdApprentice'", TextView.class);
        target.tvMakeMoneyApprentice = Utils.findRequiredViewAsType(source, R.id.tv_makeMoneyApprentice, "field 'tvMakeMoneyApprentice'", TextView.class);
        target.tvTimeApprentice = Utils.findRequiredViewAsType(source, R.id.tv_timeApprentice, "field 'tvTimeApprentice'", TextView.class);
    }

    @Override
    public void unbind() {
        // If a patch is set in changeQuickRedirect and reports this call as supported, it handles
        // unbind and the body below does not run.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 288, new Class[0], void.class).isSupported) {
            return;
        }

        MyApprenticeAdapter$ViewHolderApprentice target = this.target;
        // Nulling target before clearing the fields marks the binding as released, so a second
        // unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivHeadApprentice = null;
        target.tvNickNameApprentice = null;
        target.tvIdApprentice = null;
        target.tvMakeMoneyApprentice = null;
        target.tvTimeApprentice = null;
    }
}
