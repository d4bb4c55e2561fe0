/*
 * Binds DialogNotice's four views by id and sets them to null on unbind. ButterKnife.bind in
 * DialogNotice.initView creates it, so its field names must match the annotated fields there. The
 * click listener is attached by initView after binding, not here.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogNotice_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DialogNotice target;

    public DialogNotice_ViewBinding(DialogNotice target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the notice layout or the view has another
        // type; the quoted string names the field in that error.
        target.iv_closeNotice = Utils.findRequiredViewAsType(source, R.id.iv_closeNotice, "field 'iv_closeNotice'", ImageView.class);
        target.tv_titleNotice = Utils.findRequiredViewAsType(source, R.id.tv_titleNotice, "field 'tv_titleNotice'", TextView.class);
        target.tv_contentNotice = Utils.findRequiredViewAsType(source, R.id.tv_contentNotice, "field 'tv_contentNotice'", TextView.class);
        target.ll_dialogNoticeBg = Utils.findRequiredViewAsType(source, R.id.ll_dialogNoticeBg, "field 'll_dialogNoticeBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 379, new Class[0], void.class).isSupported) {
            DialogNotice target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Cleared before the fields so that any repeated unbind fails at the check above.
            this.target = null;

            target.iv_closeNotice = null;
            target.tv_titleNotice = null;
            target.tv_contentNotice = null;
            target.ll_dialogNoticeBg = null;
        }
    }
}
