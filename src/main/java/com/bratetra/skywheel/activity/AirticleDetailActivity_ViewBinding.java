/*
 * Binds AirticleDetailActivity's mWebView to the view with id webView, failing if it is missing or
 * not a BaseWebView, and clears it on unbind.
 */
package com.bratetra.skywheel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseWebView;

public class AirticleDetailActivity_ViewBinding implements Unbinder {
    private AirticleDetailActivity target;

    public AirticleDetailActivity_ViewBinding(AirticleDetailActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BaseWebView.class);
    }

    @Override
    public void unbind() {
        AirticleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind call throws.
        this.target = null;

        target.mWebView = null;
    }
}
