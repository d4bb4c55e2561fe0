/*
 * Finds each view of a MainRecruitFragmentAdapter$ViewHolder by id and stores it in the matching
 * field of the holder; unbind later sets those fields back to null. Every lookup goes through
 * findRequiredViewAsType, so construction fails at once if an id is missing from the layout or
 * resolves to a different view class. unbind works once, and a second call throws.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainRecruitFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MainRecruitFragmentAdapter$ViewHolder target;

    public MainRecruitFragmentAdapter$ViewHolder_ViewBinding(MainRecruitFragmentAdapter$ViewHolder target,
                                                             View source) {
        this.target = target;

        // The quoted field description is used only in the exception message when this id is
        // missing or its view has the wrong class.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvMakeMoneyPaiMing = Utils.findRequiredViewAsType(source, R.id.tv_makeMoneyPaiMing, "field 'tvMakeMoneyPaiMing'", TextView.class);
    }

    @Override
    public void unbind() {
        // When a patch in changeQuickRedirect reports this call as supported, the patch handles it
        // and the clearing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 281, new Class[0], void.class).isSupported) {
            return;
        }

        MainRecruitFragmentAdapter$ViewHolder target = this.target;
        // target also serves as the bound flag. It is nulled before the fields are cleared, so a
        // repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.ivNum = null;
        target.rivHead = null;
        target.tvNickName = null;
        target.tvId = null;
        target.tvMakeMoneyPaiMing = null;
    }
}
