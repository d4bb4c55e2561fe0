/*
 * Butter Knife binding for MainHomeFragment: the constructor looks up each bound id in the given
 * root view and stores the view in the matching fragment field, and unbind later clears them all.
 * Utils.findRequiredView throws when an id is absent, naming the field in its message, and the
 * AsType variants also cast the view to the field's type. Binding must happen before any of those
 * fields are used, and unbind may run only once.
 */
package com.bratetra.skywheel.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view.CategoryTabStrip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainHomeFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; clearing it is what makes a second unbind fail.
     */
    private MainHomeFragment target;

    public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
        this.target = target;
        target.llDataHome = Utils.findRequiredViewAsType(source, R.id.ll_dataHome, "field 'llDataHome'", LinearLayout.class);
        target.ctsHome = Utils.findRequiredViewAsType(source, R.id.cts_home, "field 'ctsHome'", CategoryTabStrip.class);
        target.llMoreColumnsHome = Utils.findRequiredViewAsType(source, R.id.ll_moreColumnsHome, "field 'llMoreColumnsHome'", LinearLayout.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        target.tv_homeTitle = Utils.findRequiredViewAsType(source, R.id.tv_homeTitle, "field 'tv_homeTitle'", TextView.class);
        target.tvNoDataNext = Utils.findRequiredViewAsType(source, R.id.tv_noDataNext, "field 'tvNoDataNext'", TextView.class);
        target.ivBannerHomeSmall = Utils.findRequiredViewAsType(source, R.id.iv_bannerHomeSmall, "field 'ivBannerHomeSmall'", ImageView.class);
        target.riv_userHead = Utils.findRequiredViewAsType(source, R.id.riv_userHead, "field 'riv_userHead'", ImageView.class);
        target.tv_userId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tv_userId'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
        target.studentTv = Utils.findRequiredViewAsType(source, R.id.studentTv, "field 'studentTv'", TextView.class);
        // These three fields are declared as plain View, so findRequiredView is used with no cast.
        target.balanceRl = Utils.findRequiredView(source, R.id.balanceRl, "field 'balanceRl'");
        target.studentRl = Utils.findRequiredView(source, R.id.studentRl, "field 'studentRl'");
        target.drawWidthRl = Utils.findRequiredView(source, R.id.drawWidthRl, "field 'drawWidthRl'");
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.unitTv, "field 'unitTv'", TextView.class);
        target.copy_btn = Utils.findRequiredViewAsType(source, R.id.copy_btn, "field 'copy_btn'", Button.class);
    }

    @Override
    public void unbind() {
        // The whole unbind is skipped when a Robust patch handles it.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 475, new Class[0], Void.TYPE).isSupported) {
            MainHomeFragment target = this.target;
            // A second call fails fast with IllegalStateException instead of nulling the fields
            // again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The target reference is dropped first, then every bound field is nulled so the
            // fragment no longer holds views from the destroyed layout.
            this.target = null;
            target.llDataHome = null;
            target.ctsHome = null;
            target.llMoreColumnsHome = null;
            target.vpHome = null;
            target.rlNodata = null;
            target.tv_homeTitle = null;
            target.tvNoDataNext = null;
            target.ivBannerHomeSmall = null;
            target.riv_userHead = null;
            target.tv_userId = null;
            target.balanceTv = null;
            target.studentTv = null;
            target.balanceRl = null;
            target.studentRl = null;
            target.drawWidthRl = null;
            target.unitTv = null;
            target.copy_btn = null;
        }
    }
}
