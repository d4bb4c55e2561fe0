/*
 * Converts dp to pixels with the screen density, rounding: 3dp at density 1.5 gives 4.5 plus 0.5,
 * cast to 5.
 */
package com.bratetra.skywheel.util;

import android.content.Context;

public class DimenUtil {
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
