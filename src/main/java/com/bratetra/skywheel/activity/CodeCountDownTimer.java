/*
 * Runs the countdown on the forget-password screen's get-code view. Each tick writes the whole
 * seconds left on that view. When time runs out, the view is enabled again and its label goes back
 * to the get-code string. Each callback first asks PatchProxy whether a patch takes the call, and
 * runs its own body only when none does.
 */
package com.bratetra.skywheel.activity;

import android.os.CountDownTimer;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CodeCountDownTimer extends CountDownTimer {

    final ForgetPwdActivity activity;

    /**
     * Static patch hook that PatchProxy consults; while it is null, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    CodeCountDownTimer(ForgetPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 114, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            // Integer division truncates, so 59500 ms left shows as "59S".
            activity.tvGetCode.setText((millisUntilFinished / 1000) + "S");
        }
    }

    @Override
    public void onFinish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 115, new Class[0], Void.TYPE).isSupported) {
            activity.tvGetCode.setEnabled(true);
            activity.tvGetCode.setText(activity.getResources().getString(R.string.strGetCode));
        }
    }
}
