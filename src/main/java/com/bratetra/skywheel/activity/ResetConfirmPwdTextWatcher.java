/*
 * Text listener for a password field in ForgetPwdActivity. Every content change calls the
 * activity's updateButtonState, so the button follows the current input.
 */
package com.bratetra.skywheel.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the button state current while typing. Only onTextChanged does work.
 */
public class ResetConfirmPwdTextWatcher implements TextWatcher {

    /**
     * Set once in the constructor, and used on every text change.
     */
    final ForgetPwdActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    ResetConfirmPwdTextWatcher(ForgetPwdActivity activity){
        this.activity = activity;
    }
}
