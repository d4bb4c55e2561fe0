/*
 * Binds ApprenticeFaceToFaceActivity's ivApprenticeQrCode to the view with id iv_apprenticeQrCode,
 * failing if it is absent or not an ImageView, and clears it on unbind.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;

public class ApprenticeFaceToFaceActivity_ViewBinding implements Unbinder {
    private ApprenticeFaceToFaceActivity target;

    public ApprenticeFaceToFaceActivity_ViewBinding(ApprenticeFaceToFaceActivity target, View source) {
        this.target = target;

        target.ivApprenticeQrCode = Utils.findRequiredViewAsType(source, R.id.iv_apprenticeQrCode, "field 'ivApprenticeQrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApprenticeFaceToFaceActivity target = this.target;
        // target is cleared before the field, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivApprenticeQrCode = null;
    }
}
