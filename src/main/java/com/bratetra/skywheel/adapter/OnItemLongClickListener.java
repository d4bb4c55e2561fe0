/*
 * Callback that receives a long-pressed view and its position in a list.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
