/*
 * Binds nine views of the recruit layout onto fields of a MainRecruitFragment and later releases
 * them. The constructor looks up each view by id in the given root and assigns it to the fragment.
 * unbind nulls the same fields and drops the fragment reference, so it may run only once per
 * binding. Each field is tied to its layout id in two places, the lookup and the null-out, so
 * adding or removing a view means changing both.
 */
package com.bratetra.skywheel.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view.VerticalTextview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainRecruitFragment_ViewBinding implements Unbinder {


    /**
     * This is the fragment whose fields are filled. It becomes null once unbind has run, and that
     * is how a second unbind is detected.
     */
    private com.bratetra.skywheel.fragment.MainRecruitFragment target;

    public MainRecruitFragment_ViewBinding(com.bratetra.skywheel.fragment.MainRecruitFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws IllegalStateException, naming the quoted field, if
        // the id is absent from source or the view is of another type. Each of the lines below
        // works the same way.
        target.tvRewardAll = Utils.findRequiredViewAsType(source, R.id.tv_rewardAll, "field 'tvRewardAll'", TextView.class);
        target.tvRewardTaday = Utils.findRequiredViewAsType(source, R.id.tv_rewardTaday, "field 'tvRewardTaday'", TextView.class);
        target.tvHeyEnlightenClick = Utils.findRequiredViewAsType(source, R.id.tv_heyEnlightenClick, "field 'tvHeyEnlightenClick'", TextView.class);
        target.tvMyApprentice = Utils.findRequiredViewAsType(source, R.id.tv_myApprentice, "field 'tvMyApprentice'", TextView.class);
        target.tvMyApprenticeChild = Utils.findRequiredViewAsType(source, R.id.tv_myApprenticeChild, "field 'tvMyApprenticeChild'", TextView.class);
        target.tvRewardRules = Utils.findRequiredViewAsType(source, R.id.tv_rewardRules, "field 'tvRewardRules'", TextView.class);
        target.tvMakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_makeMoney, "field 'tvMakeMoney'", TextView.class);
        target.vTvRewardList = Utils.findRequiredViewAsType(source, R.id.v_tvRewardList, "field 'vTvRewardList'", VerticalTextview.class);
        target.recyclerPaiMing = Utils.findRequiredViewAsType(source, R.id.recycler_paiMing, "field 'recyclerPaiMing'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // If a patch redirect handles unbind, the fields are left as they are.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.bratetra.skywheel.fragment.MainRecruitFragment target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so even a partly finished unbind counts as
        // done.
        this.target = null;

        target.tvRewardAll = null;
        target.tvRewardTaday = null;
        target.tvHeyEnlightenClick = null;
        target.tvMyApprentice = null;
        target.tvMyApprenticeChild = null;
        target.tvRewardRules = null;
        target.tvMakeMoney = null;
        target.vTvRewardList = null;
        target.recyclerPaiMing = null;


    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
