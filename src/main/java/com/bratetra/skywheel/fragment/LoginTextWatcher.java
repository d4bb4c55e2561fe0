/*
 * Passes every text change in a login field on to the host LoginFragment's updateLoginButton. The
 * before and after hooks do nothing.
 */
package com.bratetra.skywheel.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginTextWatcher implements TextWatcher {

    LoginTextWatcher(LoginFragment hostFragment) {
        this.fragment = hostFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // If an installed patch redirect handles this call, the method returns without touching
        // the fragment.
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 404, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This runs on any change, deletions included, so the button follows the current text.
        fragment.updateLoginButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    final LoginFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;
}
