/*
 * Runs a ViewCallback after the view's next global layout, then unregisters itself so later layout
 * passes don't call it again.
 */
package com.bratetra.skywheel.util;

import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewCallback callback;
    final View view;

    OneShotLayoutListener(ViewCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 865, new Class[0], Void.TYPE).isSupported) {
            this.callback.onLayoutReady(this.view);
            // Removal comes after the callback, so if onLayoutReady throws, the listener stays
            // registered and fires on the next layout.
            this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
