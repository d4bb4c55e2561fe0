/*
 * Connects ForgetPwdActivity's six view fields to the views found by id under a source view, and
 * sets them back to null on unbind.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
        this.target = target;
        // Lookups throw when an id is absent or the view is not the named class. The string is the
        // field description used in that error.
        target.etTelForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_telForgetPwd, "field 'etTelForgetPwd'", EditText.class);
        target.etCodeForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_codeForgetPwd, "field 'etCodeForgetPwd'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
        target.tvForgetPwdClick = Utils.findRequiredViewAsType(source, R.id.tv_forgetPwdClick, "field 'tvForgetPwdClick'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // Clearing target first marks the binding as released, so a repeated unbind fails with
        // IllegalStateException rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTelForgetPwd = null;
        target.etCodeForgetPwd = null;
        target.tvGetCode = null;
        target.etPwd1 = null;
        target.etPwd2 = null;
        target.tvForgetPwdClick = null;
    }
}
