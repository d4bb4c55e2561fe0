/*
 * Fills DialogActive's seven @BindView fields from the inflated layout and sets them back to null
 * on unbind. ButterKnife.bind(this, view) in DialogActive.initView creates an instance of this
 * class, so the field names and ids here must match the annotated fields there. Only view lookups
 * happen here; the click listeners are attached by initView afterwards.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogActive_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes null on unbind; a later unbind sees that null and fails.
     */
    private DialogActive target;

    public DialogActive_ViewBinding(DialogActive target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // quoted string names the field in that error.
        target.tvOpenTheRedHintTwo = Utils.findRequiredViewAsType(source, R.id.tv_openTheRedHintTwo, "field 'tvOpenTheRedHintTwo'", TextView.class);
        target.tvOpenTheRedMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_openTheRedMoneyTwo, "field 'tvOpenTheRedMoneyTwo'", TextView.class);
        target.tvOpenTheRedWithdrawTwo = Utils.findRequiredViewAsType(source, R.id.tv_openTheRedWithdrawTwo, "field 'tvOpenTheRedWithdrawTwo'", TextView.class);
        target.ivOpenTheRedCloseTwo = Utils.findRequiredViewAsType(source, R.id.iv_openTheRedCloseTwo, "field 'ivOpenTheRedCloseTwo'", ImageView.class);
        target.llOpenTheRedTwo = Utils.findRequiredViewAsType(source, R.id.ll_openTheRedTwo, "field 'llOpenTheRedTwo'", LinearLayout.class);
        target.tvOpenTheRedHintOne = Utils.findRequiredViewAsType(source, R.id.tv_openTheRedHintOne, "field 'tvOpenTheRedHintOne'", TextView.class);
        target.llOpenTheRedOne = Utils.findRequiredViewAsType(source, R.id.ll_openTheRedOne, "field 'llOpenTheRedOne'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 361, new Class[0], void.class).isSupported) {
            DialogActive target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Cleared before the fields so that any repeated unbind hits the check above instead
            // of nulling fields twice.
            this.target = null;

            target.tvOpenTheRedHintTwo = null;
            target.tvOpenTheRedMoneyTwo = null;
            target.tvOpenTheRedWithdrawTwo = null;
            target.ivOpenTheRedCloseTwo = null;
            target.llOpenTheRedTwo = null;
            target.tvOpenTheRedHintOne = null;
            target.llOpenTheRedOne = null;
        }
    }
}
