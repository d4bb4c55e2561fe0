/*
 * Binds the seven annotated DialogUpdateApp view fields to views found by id in the dialog's
 * inflated layout, and nulls them on unbind. Each lookup requires the view to exist and to have
 * the stated type. A renamed id or a changed widget class in the layout therefore fails when the
 * dialog binds, not on first use.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogUpdateApp_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DialogUpdateApp target;

    /**
     * Assigns the fields directly on the target, which is why those fields are package-private
     * rather than private.
     */
    public DialogUpdateApp_ViewBinding(DialogUpdateApp target, View source) {
        
        this.target = target;

        target.iv_closeUpdateDialog = Utils.findRequiredViewAsType(source,R.id.iv_closeUpdateDialog, "field 'iv_closeUpdateDialog'", ImageView.class);
        target.tv_TitleUpdateDialog = Utils.findRequiredViewAsType(source,R.id.tv_TitleUpdateDialog, "field 'tv_TitleUpdateDialog'", TextView.class);
        target.tv_contentUpdateDialog = Utils.findRequiredViewAsType(source,R.id.tv_contentUpdateDialog, "field 'tv_contentUpdateDialog'", TextView.class);
        target.ll_progress = Utils.findRequiredViewAsType(source,R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        target.progresBar = Utils.findRequiredViewAsType(source,R.id.progresBar, "field 'progresBar'", ProgressBar.class);
        target.tv_progress = Utils.findRequiredViewAsType(source,R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.iv_updateApp = Utils.findRequiredViewAsType(source,R.id.iv_updateApp, "field 'iv_updateApp'", ImageView.class);
    }

    @Override
    public void unbind() {
        // When PatchProxy.proxy reports the call as supported, nothing is cleared.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 393, new Class[0], Void.TYPE).isSupported) {
            DialogUpdateApp target = this.target;
            if (target != null) {
                // Dropping the reference first makes a repeated unbind throw the
                // IllegalStateException below instead of clearing twice.
                this.target = null;

                target.iv_closeUpdateDialog = null;
                target.tv_TitleUpdateDialog = null;
                target.tv_contentUpdateDialog = null;
                target.ll_progress = null;
                target.progresBar = null;
                target.tv_progress = null;
                target.iv_updateApp = null;
            } else {
                throw new IllegalStateException("Bindings already cleared.");
            }
        }
    }
}
