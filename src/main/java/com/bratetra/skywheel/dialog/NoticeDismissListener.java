/*
 * Click handler that dismisses the DialogNotice it was built with, unless PatchProxy.proxy reports
 * the call as supported; it ignores which view was clicked and calls no listener.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoticeDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DialogNotice notice;

    NoticeDismissListener(DialogNotice notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 378, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.notice.dismiss();
        }
    }
}
