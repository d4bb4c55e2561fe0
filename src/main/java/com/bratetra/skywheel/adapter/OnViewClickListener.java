/*
 * Callback that receives a view and its position; its single method is named onItemTouch.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;

public interface OnViewClickListener {
    void onItemTouch(View view, int position);
}
