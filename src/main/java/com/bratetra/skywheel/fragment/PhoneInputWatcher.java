/*
 * Watches the phone field on the register page. On each edit it refreshes the register button and
 * enables the get-code button only when the number has exactly 11 characters and no code request
 * is running.
 */
package com.bratetra.skywheel.fragment;

import android.text.Editable;
import android.text.TextWatcher;

public class PhoneInputWatcher implements TextWatcher {

    final RegisterFragment registerFragment;

    PhoneInputWatcher(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        registerFragment.updateRegisterButtonState();
        // The length is read from etTel itself, not from s. For example, 10 characters disables
        // the button, and 11 characters with codeRequestIdle false also disables it.
        if (registerFragment.etTel.getText().toString().length() == 11 && registerFragment.codeRequestIdle) {
            registerFragment.tvGetCode.setEnabled(true);
        } else {
            registerFragment.tvGetCode.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
