/*
 * Listens to edits of a password field in SetChangePwdActivity and, on each text change, asks that
 * activity to refresh its button state; the before- and after-change callbacks do nothing.
 */
package com.bratetra.skywheel.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName: ConfirmPwdTextWatcher
 * @Description: 修改密码时，输入内容变化的监听
 */
public class ConfirmPwdTextWatcher implements TextWatcher {
    /**
     * 热修复的补丁
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each edit re-runs activity.updateButtonState, so the button state follows every change to
     * the repeated new password field.
     */
    final SetChangePwdActivity activity;

    ConfirmPwdTextWatcher(SetChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The Robust hot-fix hook runs first with the arguments boxed; when a loaded patch reports
        // the call as supported, the patch has handled it and the original body is skipped.
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 150, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        activity.updateButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
