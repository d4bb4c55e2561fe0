/*
 * Watches the password field on the register page and refreshes the register button's state on
 * every text change.
 */
package com.bratetra.skywheel.fragment;

import android.text.Editable;
import android.text.TextWatcher;

public class RegisterPwdWatcher implements TextWatcher {

    final RegisterFragment registerFragment;

    RegisterPwdWatcher(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the register button is refreshed here. The get-code button is governed by
        // PhoneInputWatcher.
        registerFragment.updateRegisterButtonState();

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
