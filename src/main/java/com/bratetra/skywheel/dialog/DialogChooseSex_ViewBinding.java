/*
 * Binds DialogChooseSex's three text views by id and sets them to null on unbind. ButterKnife.bind
 * in initView creates it, so its field names must match the annotated fields in that dialog.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogChooseSex_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DialogChooseSex target;

    public DialogChooseSex_ViewBinding(DialogChooseSex target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not a TextView.
        target.tvSexMan = Utils.findRequiredViewAsType(source, R.id.tv_sexMan, "field 'tvSexMan'", TextView.class);
        target.tvSexWoman = Utils.findRequiredViewAsType(source, R.id.tv_sexWoman, "field 'tvSexWoman'", TextView.class);
        target.tvSexCancel = Utils.findRequiredViewAsType(source, R.id.tv_sexCancel, "field 'tvSexCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 372, new Class[0], void.class).isSupported) {
            DialogChooseSex target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Cleared first so that a repeated unbind fails at the check above.
            this.target = null;

            target.tvSexMan = null;
            target.tvSexWoman = null;
            target.tvSexCancel = null;
        }
    }
}
