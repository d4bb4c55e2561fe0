/*
 * Re-checks the register button on each text change of the watched field, through the host
 * fragment. The before and after hooks are empty, so only the change callback acts.
 */
package com.bratetra.skywheel.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 注册输入框文字改变监听
 */
public class RegisterCodeWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the Robust PatchProxy reports the call as supported, the button update is skipped.
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 520, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Runs on every edit, including deletions and pastes, so the button state always follows
        // the current text.
        fragment.updateRegisterButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    RegisterCodeWatcher(RegisterFragment hostFragment) {
        this.fragment = hostFragment;
    }

    /**
     * This must be non-null, or every text change fails with a NullPointerException.
     */
    final RegisterFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;
}
