/*
 * Wraps one drawable in a single-layer LayerDrawable that restyles itself from the view's drawable
 * state. Pressed darkens bitmaps with a lighting filter or fades other drawables to alpha 204, and
 * focused adds a translucent highlight filter. Enabled without press or focus restores full alpha,
 * and disabled drops alpha to 100. Reporting itself stateful makes the framework deliver these
 * state changes.
 */
package com.bratetra.skywheel.view;

import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StatefulLayerDrawable extends LayerDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Multiplies each color channel by 0xcc, about 80 percent, and adds 1, darkening the image.
     */
    protected ColorFilter pressedFilter = new LightingColorFilter(0xFFcccccc, 0x00000001);
    /**
     * Alpha runs from 0 to 255, so 100 is roughly 39 percent opacity.
     */
    protected int disabledAlpha = 100;
    protected int enabledAlpha = 255;

    private LightingColorFilter highlightFilter = new LightingColorFilter(0x5548B4E7, 0x00000000);

    public StatefulLayerDrawable(Drawable drawable) {
        super(new Drawable[]{drawable});
    }

    @Override
    public boolean onStateChange(int[] states) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{states}, this, changeQuickRedirect, false, 994, new Class[]{int[].class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        boolean enabled = false;
        boolean pressed = false;
        boolean focused = false;

        // A state counts as set only if its attribute appears in the array; a disabled view simply
        // lacks state_enabled.
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_pressed) {
                pressed = true;
            } else if (state == android.R.attr.state_focused) {
                focused = true;
            }
        }

        // Mutating first keeps the filter and alpha changes from spreading to other drawables that
        // share the same constant state.
        mutate();
        Drawable drawable = getDrawable(0);
        getNumberOfLayers();

        if (enabled) {
            if (pressed || focused) {
                if (pressed) {

                    if (drawable instanceof BitmapDrawable) {
                        setColorFilter(pressedFilter);
                    } else {
                        // 204 is 80 percent of 255.
                        drawable.mutate().setAlpha(204);
                    }
                }

                if (focused) {
                    if (drawable instanceof BitmapDrawable) {
                        drawable.mutate().setColorFilter(highlightFilter);
                    } else {
                        drawable.mutate().setColorFilter(highlightFilter);
                    }
                }

                // Focus alone also restores full alpha, undoing an earlier press fade on the inner
                // drawable.
                if (!pressed) {
                    drawable.mutate().setAlpha(enabledAlpha);
                    drawable.mutate().setColorFilter(highlightFilter);
                }

            } else {
                setColorFilter(null);
                setAlpha(enabledAlpha);
            }
        } else {
            setColorFilter(null);
            setAlpha(disabledAlpha);
        }

        invalidateSelf();
        return super.onStateChange(states);
    }

    @Override
    public boolean isStateful() {
        // Always true, so views pass their state changes on to onStateChange.
        return true;
    }
}
