/*
 * Callback that receives a touched view and its position in a list.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;

public interface OnItemTouchListener {
    void onItemTouch(View view, int position);
}
