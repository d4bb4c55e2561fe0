/*
 * Watches the phone field on ForgetPwdActivity. On every edit it refreshes the main button state
 * and enables the get-code button only when the field holds exactly 11 characters and needPicCode
 * is true.
 */
package com.bratetra.skywheel.activity;

import android.text.Editable;
import android.text.TextWatcher;

public class PhoneTextWatcher implements TextWatcher {

    final ForgetPwdActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateButtonState();
        // Reads the field itself rather than s. For example, 10 characters, or 11 characters with
        // needPicCode false, disables the button.
        if (activity.etTelForgetPwd.getText().toString().length() == 11 && activity.needPicCode){
            activity.tvGetCode.setEnabled(true);
        } else {
            activity.tvGetCode.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    PhoneTextWatcher(ForgetPwdActivity activity){
        this.activity = activity;
    }
}
