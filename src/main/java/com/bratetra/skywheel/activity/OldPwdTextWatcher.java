/*
 * Watches the old-password field of the change-password screen and has the activity recompute its
 * button state on each edit; unlike the other watchers it has no hot-fix hook.
 */
package com.bratetra.skywheel.activity;

import android.text.Editable;
import android.text.TextWatcher;

public class OldPwdTextWatcher implements TextWatcher {

    final SetChangePwdActivity activity;

    OldPwdTextWatcher(SetChangePwdActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires for every edit, including deletions and pastes.
        activity.updateButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
