/*
 * One listener per tab: a click moves the tab strip's ViewPager straight to the page index
 * captured at construction.
 */
package com.bratetra.skywheel.view;

import android.view.View;

import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CategoryTabStrip tabStrip;
    final int position;

    TabClickListener(CategoryTabStrip tabStrip, int position) {
        this.tabStrip = tabStrip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 944, new Class[]{View.class}, Void.TYPE).isSupported) return;
        LogUtil.log("点击了频道的。。。。", "");
        // Passing false jumps to the page without the smooth-scroll animation.
        tabStrip.viewPager.setCurrentItem(position, false);
    }

}
