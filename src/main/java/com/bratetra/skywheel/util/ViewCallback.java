/*
 * Receives a view once its layout is done, from OneShotLayoutListener.
 */
package com.bratetra.skywheel.util;

import android.view.View;

public interface ViewCallback {
    void onLayoutReady(View view);
}
