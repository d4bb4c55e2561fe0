/*
 * Callback that receives a clicked view and its position in a list.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
