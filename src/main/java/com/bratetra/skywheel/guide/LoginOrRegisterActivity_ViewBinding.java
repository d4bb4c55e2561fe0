/*
 * Connects LoginOrRegisterActivity's view fields to its inflated layout and disconnects them
 * again. The constructor looks up each field's view id in the given root view and casts it to the
 * field's type. unbind nulls those fields and can run only once.
 */
package com.bratetra.skywheel.guide;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view.KeyboardLayouts;
import com.bratetra.skywheel.view.NoScrollViewPager;

public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
    private LoginOrRegisterActivity target;

    public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from source or has an incompatible type, so a layout change surfaces immediately.
        target.vpLoginOrRegister = Utils.findRequiredViewAsType(source, R.id.vp_loginOrRegister, "field 'vpLoginOrRegister'", NoScrollViewPager.class);
        target.rsvLogin = Utils.findRequiredViewAsType(source, R.id.rsv_login, "field 'rsvLogin'", ScrollView.class);
        target.keyLayout = Utils.findRequiredViewAsType(source, R.id.keyLayout, "field 'keyLayout'", KeyboardLayouts.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginOrRegisterActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call fails here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the activity no longer holds references to its views once
        // unbound.
        target.vpLoginOrRegister = null;
        target.rsvLogin = null;
        target.keyLayout = null;
        target.tvRegister = null;
        target.tvLogin = null;
    }
}
