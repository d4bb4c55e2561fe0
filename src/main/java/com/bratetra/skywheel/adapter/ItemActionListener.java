/*
 * Callback for a selection at a position and for a reset.
 */
package com.bratetra.skywheel.adapter;

public interface ItemActionListener {
    void onItemSelected(int position);

    void onReset();
}
