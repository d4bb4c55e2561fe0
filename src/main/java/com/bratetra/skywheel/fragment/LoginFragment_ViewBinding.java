/*
 * Connects LoginFragment's six view fields to the views of an inflated layout and later
 * disconnects them. The constructor fills each field by id, unbind clears them, and a second
 * unbind is refused.
 */
package com.bratetra.skywheel.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * Each lookup uses ButterKnife's required-view helper, which fails if the id is absent from
     * source or the view has another type; the quoted field name goes into that failure message.
     */
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;
        target.etTelLogin = (EditText) Utils.findRequiredViewAsType(source, R.id.et_telLogin, "field 'etTelLogin'", EditText.class);
        target.etPwdLogin = (EditText) Utils.findRequiredViewAsType(source, R.id.et_pwdLogin, "field 'etPwdLogin'", EditText.class);
        target.tvForgetPwd = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
        target.ivSelectProtocol = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_selectProtocol, "field 'ivSelectProtocol'", ImageView.class);
        target.tvProtocol = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.tvLoginClick = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_loginClick, "field 'tvLoginClick'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A null target means the bindings were already released, so calling unbind twice throws
        // instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the target and every view reference leaves the fragment holding no views
            // once it is unbound.
            this.target = null;
            target.etTelLogin = null;
            target.etPwdLogin = null;
            target.tvForgetPwd = null;
            target.ivSelectProtocol = null;
            target.tvProtocol = null;
            target.tvLoginClick = null;
        }
    }
}
