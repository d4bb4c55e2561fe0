/*
 * Connects AboutUsActivity's text view fields to views in the given layout, and clears them again
 * on unbind.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing from source or the
     * view is not a TextView, so a layout lacking any of these ids cannot be bound.
     */
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.tv_usVersion = Utils.findRequiredViewAsType(source, R.id.tv_usVersion, "field 'tv_usVersion'", TextView.class);
        target.tv_usWechat = Utils.findRequiredViewAsType(source, R.id.tv_usWechat, "field 'tv_usWechat'", TextView.class);
        target.tv_usQqGroup = Utils.findRequiredViewAsType(source, R.id.tv_usQqGroup, "field 'tv_usQqGroup'", TextView.class);
        target.tv_usQq = Utils.findRequiredViewAsType(source, R.id.tv_usQq, "field 'tv_usQq'", TextView.class);
        target.tv_usQqBussion = Utils.findRequiredViewAsType(source, R.id.tv_usQqBussion, "field 'tv_usQqBussion'", TextView.class);
        target.tv_usProtocol = Utils.findRequiredViewAsType(source, R.id.tv_usProtocol, "field 'tv_usProtocol'", TextView.class);
        target.tv_usHint = Utils.findRequiredViewAsType(source, R.id.tv_usHint, "field 'tv_usHint'", TextView.class);

    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.tv_usVersion = null;
        target.tv_usWechat = null;
        target.tv_usQqGroup = null;
        target.tv_usQq = null;
        target.tv_usQqBussion = null;
        target.tv_usProtocol = null;
        target.tv_usHint = null;

    }
}
