/*
 * Watches the withdrawal amount field and clears it whenever its text starts with "0", so an
 * amount can never begin with a zero.
 */
package com.bratetra.skywheel.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName: WithdrawMoneyWatcher
 * @Description: 提现时，金额输入的监听
 */
public class WithdrawMoneyWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WithdrawActivity activity;

    WithdrawMoneyWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 226, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: typing "0" or pasting "0.5" empties the field, while "10" is kept. setText
        // fires this watcher again with empty text, which passes the check, so it does not loop.
        if (s.toString().startsWith("0")) {
            activity.et_withdrawMoney.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
