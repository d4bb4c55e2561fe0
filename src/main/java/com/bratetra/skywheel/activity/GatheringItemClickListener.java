/*
 * Reacts to a choice in WithdrawActivity's amount grid, reaching the activity through the
 * WithdrawInfoCallback that created this listener. The entry whose text equals the strCustom
 * string unlocks the amount field and shows the keyboard. Any other entry writes that row's amount
 * into the field, locks the field and hides the keyboard.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.OnAmountSelectedListener;
import com.bratetra.skywheel.util.KeyboardUtil;

public class GatheringItemClickListener implements OnAmountSelectedListener {

    final WithdrawInfoCallback callback;
    GatheringItemClickListener(WithdrawInfoCallback callback){
        this.callback = callback;

    }
    @Override
    public void onAmountSelected(String amount, int position) {
        // Matching is done on the displayed text, so the custom entry that WithdrawInfoCallback
        // appends last is found by its label, not by its position.
        if (amount.equals(callback.activity.getResources().getString(R.string.strCustom))){
            callback.activity.et_withdrawMoney.setEnabled(true);
            // Puts the cursor after the existing text so typing continues at the end.
            callback.activity.et_withdrawMoney.setSelection(callback.activity.et_withdrawMoney.getText().toString().length());
            KeyboardUtil.showSoftKeyboard(callback.activity.et_withdrawMoney,callback.activity);
        }else {
            callback.activity.et_withdrawMoney.setEnabled(false);
            callback.activity.et_withdrawMoney.setText(callback.activity.adapter.getWithdrawBean(position).getStrMoney());
            KeyboardUtil.hideSoftKeyboard(callback.activity.et_withdrawMoney,callback.activity);

        }
    }
}
