/*
 * Callback reporting a new offset value for a given integer position.
 */
package com.bratetra.skywheel.view;

public interface PositionListener {
    void onOffsetChanged(int position, int offset);
}
