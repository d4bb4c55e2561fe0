/*
 * Connects MainActivity's four view fields to views in the inflated layout and clears them again
 * on unbind. The constructor looks up each view by id, and unbind may be called only once.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view.NoScrollViewPagerHome;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is absent or
        // the view has another type, so a layout lacking any of these views fails here instead of
        // later.
        target.rgMain = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
        target.viewRadio = butterknife.internal.Utils.findRequiredView(source, R.id.view_radio, "field 'viewRadio'");
        target.vpMain = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPagerHome.class);
        target.rbRecruit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_recruit, "field 'rbRecruit'", RadioButton.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rgMain = null;
        target.viewRadio = null;
        target.vpMain = null;
        target.rbRecruit = null;
    }
}
