/*
 * Callback that receives the list position of a selected text item.
 */
package com.bratetra.skywheel.view;

public interface OnItemSelectedListener {

  void onItemSelected(int position);
}
