/*
 * Bottom sheet offering two posting choices plus a cancel item, reporting the choice as a PostType
 * to a SharePostTypeListener. DialogBaseAnim.onCreate first calls createView, which inflates and
 * keeps shareView. It then calls setupViews, which binds the three text views and routes their
 * clicks to onClick. Picking an option reports its PostType and then cancels the dialog; the
 * cancel item only cancels.
 */
package com.bratetra.skywheel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 收徒分享方式选择弹窗
 */
public class DialogApprenticeShare extends DialogBaseAnim implements View.OnClickListener {
    /**
     * When a loaded Robust patch sets this and claims a method, the patched version runs and that
     * method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept from createView because setupViews binds against it rather than its own argument;
     * through DialogBaseAnim both are the same view.
     */
    private View shareView;

    @BindView(R.id.tv_faceToFace)
    TextView tvFaceToFace;
    @BindView(R.id.tv_shareApprentice)
    TextView tvShareApprentice;
    @BindView(R.id.tv_cancelShare)
    TextView tvCancelShare;
    /**
     * onClick calls this without a null check, so it must be set before the user taps either
     * option.
     */
    private SharePostTypeListener listener;

    public DialogApprenticeShare(Context context) {
        super(context);
    }

    public void setListener(SharePostTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, this, changeQuickRedirect, false, 363, new Class[]{LayoutInflater.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        } else {
            shareView = layoutInflater.inflate(R.layout.dialog_apprentice_share, null);
            return shareView;
        }
    }

    @Override
    public void setupViews(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 364, new Class[]{View.class}, void.class).isSupported) {
            ButterKnife.bind(this, shareView);
            tvFaceToFace.setOnClickListener(this);
            tvShareApprentice.setOnClickListener(this);
            tvCancelShare.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 362, new Class[]{View.class}, void.class).isSupported) {
            switch (v.getId()) {
                case R.id.tv_cancelShare:
                    cancel();//取消分享
                    break;
                case R.id.tv_faceToFace:
                    // The listener runs while the dialog is still showing; cancel() follows it.
                    listener.onPostTypeSelected(PostType.PACE_TO_FACE);//面对面
                    cancel();
                    break;
                case R.id.tv_shareApprentice:
                    listener.onPostTypeSelected(PostType.SHARE);//分享徒弟
                    cancel();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Values passed to onPostTypeSelected: PACE_TO_FACE from tv_faceToFace, SHARE from
     * tv_shareApprentice.
     */
    public enum PostType {
        /**
         * 面对面
         */
        PACE_TO_FACE,

        /**
         * 分享
         */
        SHARE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

}
