/*
 * Relays each text change of a watched field to ForgetPwdActivity, which recomputes its button
 * state; only onTextChanged acts.
 */
package com.bratetra.skywheel.activity;

import android.text.Editable;
import android.text.TextWatcher;

public class ResetPwdTextWatcher implements TextWatcher {

    final ForgetPwdActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on deletions too, so the button state follows the current text.
        activity.updateButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    ResetPwdTextWatcher(ForgetPwdActivity activity){
        this.activity = activity;
    }
}
