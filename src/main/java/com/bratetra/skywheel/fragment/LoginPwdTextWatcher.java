/*
 * Watches a login field and asks LoginFragment to re-evaluate its login button after every edit,
 * through updateLoginButton in onTextChanged. The before and after hooks do nothing.
 */
package com.bratetra.skywheel.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginPwdTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LoginFragment loginFragment;

    LoginPwdTextWatcher(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 405, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This runs for every change, including deletions and pasted text, so the button state
        // always matches the field's current contents.
        this.loginFragment.updateLoginButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
