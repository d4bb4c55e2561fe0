/*
 * Connects CirclePosterActivity's view fields to the views found by id under a source view, and
 * sets them back to null on unbind.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;

public class CirclePosterActivity_ViewBinding implements Unbinder {
    private CirclePosterActivity target;

    public CirclePosterActivity_ViewBinding(CirclePosterActivity target, View source) {
        this.target = target;
        // Each lookup casts the view to the named type. findRequiredViewAsType throws if the id is
        // missing or the view is of another type, and names the field in its message.
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.poster_money_tv, "field 'moneyTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.poster_desc_tv, "field 'descTv'", TextView.class);
        target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.poster_qrcode_iv, "field 'qrcodeIv'", ImageView.class);
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
        target.saveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'saveTv'", TextView.class);
        target.bgRl = Utils.findRequiredViewAsType(source, R.id.bgRl, "field 'bgRl'", RelativeLayout.class);
        target.postRl = Utils.findRequiredViewAsType(source, R.id.post_rl, "field 'postRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CirclePosterActivity target = this.target;
        // target doubles as the bound flag. It is cleared before the fields, so a second unbind
        // call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyTv = null;
        target.descTv = null;
        target.qrcodeIv = null;
        target.bgIv = null;
        target.saveTv = null;
        target.bgRl = null;
        target.postRl = null;
    }
}
