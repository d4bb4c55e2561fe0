package com.bratetra.skywheel.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Re-evaluates the login button whenever the watched text changes. The before and after hooks stay
 * empty because only the change itself matters.
 */
public class LoginTextWatcher2 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LoginFragment loginFragment;

    LoginTextWatcher2(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, 405, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Runs on every edit, including deletions and pastes, so the button always reflects the
        // current text.
        this.loginFragment.updateLoginButton();
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }
}
