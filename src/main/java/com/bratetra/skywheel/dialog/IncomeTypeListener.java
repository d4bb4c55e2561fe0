/*
 * Callback interface with one method that receives the selected type as an int.
 */
package com.bratetra.skywheel.dialog;

public interface IncomeTypeListener {
    void onTypeSelected(int type);
}
