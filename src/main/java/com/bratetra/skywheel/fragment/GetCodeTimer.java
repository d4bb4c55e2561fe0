/*
 * Counts down on the register screen's get-code button. Each tick shows the whole seconds left
 * followed by "S". When the count ends, the button is enabled again and its label goes back to the
 * strGetCode text. The total time and the tick interval are set by the caller through the
 * constructor.
 */
package com.bratetra.skywheel.fragment;

import android.os.CountDownTimer;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetCodeTimer extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RegisterFragment registerFragment;

    GetCodeTimer(RegisterFragment registerFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.registerFragment = registerFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 527, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Integer division drops the fraction: 59,400 ms left shows "59S", and 999 ms left shows
        // "0S".
        registerFragment.tvGetCode.setText((millisUntilFinished / 1000) + "S");
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 528, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        registerFragment.tvGetCode.setEnabled(true);
        registerFragment.tvGetCode.setText(registerFragment.getResources().getString(R.string.strGetCode));
    }
}
