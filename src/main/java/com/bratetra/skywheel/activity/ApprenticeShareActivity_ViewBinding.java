/*
 * Connects ApprenticeShareActivity's view fields to their views by id and releases them again. The
 * constructor looks up all seven views inside the given root view, each one required and cast to
 * the field's type, and keeps the activity as target. unbind clears target and every field. unbind
 * is guarded by a Robust PatchProxy check, so when a patch handles the call, the body here is
 * skipped.
 */
package com.bratetra.skywheel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view.NoScrollGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.youth.banner.Banner;

public class ApprenticeShareActivity_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy in unbind to decide whether a patch takes over the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ApprenticeShareActivity target;

    public ApprenticeShareActivity_ViewBinding(ApprenticeShareActivity apprenticeShareActivity, View view) {
        this.target = apprenticeShareActivity;
        // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
        // with the quoted field name in the message.
        apprenticeShareActivity.tvFaceToFace = Utils.findRequiredViewAsType(view, R.id.tv_faceToFace, "field 'tvFaceToFace'", TextView.class);
        apprenticeShareActivity.tvCopyLink = Utils.findRequiredViewAsType(view, R.id.tv_copyLink, "field 'tvCopyLink'", TextView.class);
        apprenticeShareActivity.tvWechat = Utils.findRequiredViewAsType(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        apprenticeShareActivity.tvWechatCircle = Utils.findRequiredViewAsType(view, R.id.tv_wechatCircle, "field 'tvWechatCircle'", TextView.class);
        apprenticeShareActivity.bannerInviteApprentice = Utils.findRequiredViewAsType(view, R.id.banner_inviteApprentice, "field 'bannerInviteApprentice'", Banner.class);
        apprenticeShareActivity.gvBanner = Utils.findRequiredViewAsType(view, R.id.gv_banner, "field 'gvBanner'", NoScrollGridView.class);
        apprenticeShareActivity.rvInvate = Utils.findRequiredViewAsType(view, R.id.rv_invate, "field 'rvInvate'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61, new Class[0], Void.TYPE).isSupported) {
            ApprenticeShareActivity apprenticeShareActivity = this.target;
            // A second unbind finds target already null and throws instead of clearing twice.
            if (apprenticeShareActivity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // target is cleared before the fields, so any later unbind call fails the check above.
            this.target = null;
            apprenticeShareActivity.tvFaceToFace = null;
            apprenticeShareActivity.tvCopyLink = null;
            apprenticeShareActivity.tvWechat = null;
            apprenticeShareActivity.tvWechatCircle = null;
            apprenticeShareActivity.bannerInviteApprentice = null;
            apprenticeShareActivity.gvBanner = null;
            apprenticeShareActivity.rvInvate = null;
        }
    }
}
