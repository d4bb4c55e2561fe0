/*
 * Binds SetChangePwdActivity's three password fields and submit button to views in its layout, and
 * sets them back to null on unbind. Each constructor lookup throws if its id is missing or the
 * view has another type, and unbind can run only once.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SetChangePwdActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SetChangePwdActivity target;

    public SetChangePwdActivity_ViewBinding(SetChangePwdActivity target, View source) {
        this.target = target;

        // If a lookup fails part way, the fields assigned before it stay set and the later ones
        // stay null.
        target.etOldPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'etOldPwd'", EditText.class);
        target.etResetPwdFirst = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_resetPwdFirst, "field 'etResetPwdFirst'", EditText.class);
        target.etResetPwdSecond = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_resetPwdSecond, "field 'etResetPwdSecond'", EditText.class);
        target.tvChangePwdClick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_changePwdClick, "field 'tvChangePwdClick'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SetChangePwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call is caught by the null check above before
        // any field is touched.
        this.target = null;

        target.etOldPwd = null;
        target.etResetPwdFirst = null;
        target.etResetPwdSecond = null;
        target.tvChangePwdClick = null;
    }
}
