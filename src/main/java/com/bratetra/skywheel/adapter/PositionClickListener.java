/*
 * Click handler bound to one fixed position that, on click, forwards that position to the owner's
 * listener if one is set.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PositionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AdapterHost owner;
    final int position;

    PositionClickListener(AdapterHost owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The patch proxy may take over the call; when it reports the call handled, the listener
        // is not called.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 254, new Class[]{View.class}, Void.TYPE).isSupported && this.owner.listener != null) {
            this.owner.listener.onItemSelected(this.position);
        }
    }
}
