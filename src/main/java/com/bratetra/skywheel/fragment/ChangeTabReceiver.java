/*
 * Listens for two tab-change broadcasts and moves the bound MainHomeFragment to the tab index
 * carried in the intent's "index" extra. Both actions store that index in the fragment's
 * currentIndex and point its tab strip and pager at it. Only the first action also reloads the
 * channel list.
 */
package com.bratetra.skywheel.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChangeTabReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held for the receiver's whole lifetime; the fragment registers this receiver on its activity
     * and unregisters it there later.
     */
    final MainHomeFragment fragment;

    ChangeTabReceiver(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The body runs only when no Robust patch reached through changeQuickRedirect handles this
        // call.
        if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 446, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            if ("com.kaijia.changtab".equals(intent.getAction())) {
                // The reload is asynchronous: the position set below applies to the current
                // adapter, and setupTabs moves to it again once the new list arrives.
                this.fragment.loadCategories();
                this.fragment.currentIndex = intent.getIntExtra("index", 0);
                LogUtil.log("点击频道后的下标dddddd....", this.fragment.currentIndex);
                this.fragment.ctsHome.setCurrentPosition(this.fragment.currentIndex);
                this.fragment.vpHome.setCurrentItem(this.fragment.currentIndex);
            } else if ("com.kaijia.changtab_click".equals(intent.getAction())) {
                // A missing "index" extra falls back to 0, the first tab.
                this.fragment.currentIndex = intent.getIntExtra("index", 0);
                LogUtil.log("点击频道后的下标。。。。", this.fragment.currentIndex);
                this.fragment.ctsHome.setCurrentPosition(this.fragment.currentIndex);
                this.fragment.vpHome.setCurrentItem(this.fragment.currentIndex);
            }
        }
    }
}
