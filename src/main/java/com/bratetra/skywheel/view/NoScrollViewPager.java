/*
 * ViewPager whose swipe paging can be turned off and whose height fits its tallest page. While
 * noScroll is set, both touch hooks return false without calling ViewPager's handlers, so finger
 * drags neither change the page nor take touches from children, but setCurrentItem still changes
 * pages from code. onMeasure measures twice: once so that the pages exist, then again with an
 * exact height taken from the largest child. Every override first offers the call to the patch
 * redirect and skips its own body when the redirect handles it.
 */
package com.bratetra.skywheel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NoScrollViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts true, so swiping stays off until setNoScroll(false) is called; both touch hooks read
     * the flag on every event, so a change takes effect from the next event.
     */
    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }


    @Override
    public void scrollTo(int x, int y) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 973,
                new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        super.scrollTo(x, y);
    }


    /**
     * 滚动事件
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 974,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returning false leaves the event unconsumed, so the view system offers it to the parent
        // instead of dragging pages.
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 975,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Not intercepting lets child views keep every touch, so a horizontal drag over a page
        // never turns into a page swipe.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }


    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The boolean is passed to the redirect as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Integer(item), new Byte(smoothScroll ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 976, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        super.setCurrentItem(item, smoothScroll);
    }


    @Override
    public void setCurrentItem(int item) {
        if (PatchProxy.proxy(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 977,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        super.setCurrentItem(item);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                changeQuickRedirect, false, 978, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // Wraps height to the tallest child: each is measured with an unspecified height, then the
        // largest becomes an exact spec. Children of 120, 300 and 200 px give 300 px; no children
        // gives 0.
        // ViewPager's own onMeasure creates the pages, so it runs first; then the pages are counted.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // This second pass, with an exact height, sets the pager's measured height to the tallest
        // child's and measures each page against it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
