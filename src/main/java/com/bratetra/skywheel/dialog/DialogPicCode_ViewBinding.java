/*
 * Binds the four annotated DialogPicCode view fields to views found by id in the dialog's inflated
 * layout, and clears them again on unbind. Each lookup checks both presence and type, so a layout
 * that lacks one of these ids or holds a different view type fails at bind time.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogPicCode_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DialogPicCode target;
    public DialogPicCode_ViewBinding(DialogPicCode target, View source) {
        
        this.target = target;

        target.etPicCode = Utils.findRequiredViewAsType(source,R.id.et_picCode, "field 'etPicCode'", EditText.class);
        target.tvCommitPicCode = Utils.findRequiredViewAsType(source,R.id.tv_commitPicCode, "field 'tvCommitPicCode'", TextView.class);
        target.llBgPicCode = Utils.findRequiredViewAsType(source,R.id.ll_bgPicCode, "field 'llBgPicCode'", LinearLayout.class);
        target.ivPicCode = Utils.findRequiredViewAsType(source,R.id.iv_picCode, "field 'ivPicCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Skipped entirely when PatchProxy.proxy reports the call as supported, and the fields
        // then stay bound.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 382, new Class[0], Void.TYPE).isSupported) {
            DialogPicCode target = this.target;
            if (target != null) {
                // Cleared before the fields, so a second unbind reaches the else branch and throws
                // instead of clearing twice.
                this.target = null;

                target.etPicCode = null;
                target.tvCommitPicCode = null;
                target.llBgPicCode = null;
                target.ivPicCode = null;
            } else {
                throw new IllegalStateException("Bindings already cleared.");
            }
        }
    }
}
