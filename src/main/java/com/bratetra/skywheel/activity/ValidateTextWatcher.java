/*
 * Refreshes ForgetPwdActivity's button state on every text change in the field it watches; unlike
 * PhoneTextWatcher, it leaves the get-code button alone.
 */
package com.bratetra.skywheel.activity;

import android.text.Editable;
import android.text.TextWatcher;

public class ValidateTextWatcher implements TextWatcher {

    final ForgetPwdActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each change, so the button state follows every keystroke; the before and after
        // hooks stay empty.
        activity.updateButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    ValidateTextWatcher(ForgetPwdActivity activity){
        this.activity = activity;
    }
}
