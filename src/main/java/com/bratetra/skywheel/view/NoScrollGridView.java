/*
 * Grid that never limits its own height: onMeasure gives GridView an AT_MOST bound so large that
 * every row is measured, so the grid is as tall as its content.
 */
package com.bratetra.skywheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description 无滑动GridView
 */
public class NoScrollGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                changeQuickRedirect, false, 972, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // Only the height spec is replaced; the caller's width spec passes through unchanged, so
        // column count and widths are worked out as usual.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
