/*
 * Grid whose height grows to fit all of its rows instead of a bounded viewport, so inside a
 * scrolling parent it shows every item and leaves the scrolling to that parent.
 */
package com.bratetra.skywheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @description: 内部滚动的gridview
 */

public class InnerScrollGridView extends GridView {
    /**
     * Patch redirect that each override below checks first; when it reports that it handles the
     * call, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public InnerScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerScrollGridView(Context context) {
        super(context);
    }

    public InnerScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     *  重写onMeasure()即可
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                changeQuickRedirect, false, 969, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // A huge AT_MOST height lets GridView measure every row, and Integer.MAX_VALUE >> 2 is
        // 536870911, which fits a MeasureSpec's size bits without touching its mode bits.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
