/*
 * Holds the amount text view of one withdraw cell for reuse when the cell is recycled.
 */
package com.bratetra.skywheel.adapter;

import android.widget.TextView;

public class WithdrawViewHolder {
    final WithdrawAmountAdapter adapter;
    TextView amountView;
    public WithdrawViewHolder(WithdrawAmountAdapter adapter) {
        this.adapter = adapter;
    }
}
