/*
 * Pairs one guide image resource with the click action GuideOverlay runs while that image shows.
 */
package com.bratetra.skywheel.util;

import android.view.View;

public class GuideItem {
    View.OnClickListener clickListener;
    int imageResId;

    public GuideItem(int imageResId, View.OnClickListener clickListener) {
        this.imageResId = imageResId;
        this.clickListener = clickListener;
    }
}
