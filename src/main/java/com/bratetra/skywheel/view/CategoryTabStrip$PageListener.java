/*
 * Keeps CategoryTabStrip in step with its ViewPager. While the pager scrolls, onPageScrolled
 * copies the page index and fraction into the strip's fields, which the strip's bounds and draw
 * code read to place the highlight. It then scrolls the strip toward that tab and requests a
 * redraw. When scrolling settles, onPageScrollStateChanged snaps the strip to an end or to the
 * current tab.
 */
package com.bratetra.skywheel.view;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 当ViewPager滚动的时候，将此回调通知tabstrip被触发
 */
public class CategoryTabStrip$PageListener implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CategoryTabStrip tabStrip;

    CategoryTabStrip$PageListener(CategoryTabStrip strip) {
        tabStrip = strip;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)}, this, changeQuickRedirect, false, 945, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tabStrip.currentPosition = position;
        tabStrip.positionOffset = positionOffset;


        // Pixels into the current tab: a 200 px wide tab at offset 0.25 gives 50. A tab must exist
        // at position.
        tabStrip.scrollToTab(position, (int) (tabStrip.tabContainer.getChildAt(position)
                .getWidth() * positionOffset));
        tabStrip.invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 946, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first and last pages pin the strip fully left or fully right, instead of aligning to
        // the tab.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (tabStrip.viewPager.getCurrentItem() == 0) {
                tabStrip.scrollTo(0, 0);
            } else if (tabStrip.viewPager.getCurrentItem() == tabStrip.pageCount - 1) {
                tabStrip.scrollTo(tabStrip.getScrollRange(), 0);
            } else {
                tabStrip.scrollToTab(tabStrip.viewPager.getCurrentItem(), 0);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }
}
