/*
 * Connects a share-list row holder to its four views and disconnects it again. The constructor
 * finds the title, image, time and reward views by id in the row, casts each to its field type and
 * stores it on the holder kept as target. unbind clears target first and then all four fields, so
 * the holder drops its view references.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareListAdapter$ViewHolderShareList_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ShareListAdapter$ViewHolderShareList target;

    public ShareListAdapter$ViewHolderShareList_ViewBinding(ShareListAdapter$ViewHolderShareList target, View source) {
        this.target = target;
        target.tvSmallPicTitleShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_smallPicTitleShare, "field 'tvSmallPicTitleShare'", TextView.class);
        target.ivSmallPicShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_smallPicShare, "field 'ivSmallPicShare'", ImageView.class);
        target.tvSmallPicTimeShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_smallPicTimeShare, "field 'tvSmallPicTimeShare'", TextView.class);
        target.tvSmallPicRewardShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_smallPicRewardShare, "field 'tvSmallPicRewardShare'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing is cleared when the patch proxy reports the call handled.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 299, new Class[0], Void.TYPE).isSupported) {
            ShareListAdapter$ViewHolderShareList target = this.target;
            // Throws on a repeated unbind, since the first one already set target to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.tvSmallPicTitleShare = null;
            target.ivSmallPicShare = null;
            target.tvSmallPicTimeShare = null;
            target.tvSmallPicRewardShare = null;
        }
    }
}
