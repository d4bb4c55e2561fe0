/*
 * Callback fired when a withdraw amount is picked, with its text and position.
 */
package com.bratetra.skywheel.adapter;

public interface OnAmountSelectedListener {
    void onAmountSelected(String strMoney, int position);
}
