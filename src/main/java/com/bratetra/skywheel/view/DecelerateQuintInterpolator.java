/*
 * Ease-out curve for animations: maps progress t to 1 − (1 − t)^5, so motion starts fast and
 * settles slowly; t of 0.5 gives about 0.97.
 */
package com.bratetra.skywheel.view;

import android.view.animation.Interpolator;

import com.meituan.robust.ChangeQuickRedirect;

// 快速到终点
public final class DecelerateQuintInterpolator implements Interpolator {
    public static ChangeQuickRedirect changeQuickRedirect;

    DecelerateQuintInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        input = input - 1f;
        return input * input * input * input * input + 1f;
    }
}
