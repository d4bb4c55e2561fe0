/*
 * Invitation screen for taking apprentices: it fetches share data once on start, sizes the banner
 * to the screen, and turns taps on four actions into copying a link, opening the poster screen or
 * sharing to WeChat. loadShareInfo posts to getShareInfo and hands the reply to
 * ApprenticeShareCallback together with this activity. onClick reads the share fields and
 * shareBean, which stay null until they are assigned. The retry button calls the same loader
 * again. The two WeChat actions first check that WeChat is installed and show a toast otherwise.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.bean.ApprenticeShareBean;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.AppInstallChecker;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.ShareUtil;
import com.bratetra.skywheel.view.NoScrollGridView;
import com.bratetra.skywheel.view.SwipeItemLayout;
import com.bratetra.skywheel.view2.AppUtils;
import com.youth.banner.Banner;

/**
 * 徒弟分享界面
 */
public class ApprenticeShareActivity extends BaseActivity {

    @BindView(R.id.tv_faceToFace)
    TextView tvFaceToFace;
    @BindView(R.id.tv_copyLink)
    TextView tvCopyLink;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_wechatCircle)
    TextView tvWechatCircle;
    @BindView(R.id.banner_inviteApprentice)
    Banner bannerInviteApprentice;
    /**
     * Share values read by onClick; shareTitle + shareUrl is the text that gets copied, and all
     * of them feed the WeChat share calls.
     */
    String shareTitle, shareUrl, shareSummary, shareImage, circleUrl;
    /**
     * Supplies the poster data passed to CirclePosterActivity in the face-to-face branch.
     */
    ApprenticeShareBean shareBean;
    @BindView(R.id.gv_banner)
    NoScrollGridView gvBanner;
    @BindView(R.id.rv_invate)
    RecyclerView rvInvate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apprentice_share;
    }

    @Override
    public void initViews() {
        setTopTitle(false, 0, 0, View.GONE, R.string.strApprentice, 0);
        initDetailViews();
        // All four action views route to this activity's onClick, which tells them apart by view
        // id.
        tvFaceToFace.setOnClickListener(this);
        tvCopyLink.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tvWechatCircle.setOnClickListener(this);

        // 横幅高度按屏幕宽度的比例计算
        int width = AppUtils.getScreenWidth(this);
        // The params start as WRAP_CONTENT, but both sizes are overwritten below with exact pixel
        // values.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The height is 0.568 of the screen width, truncated toward zero: a 1080 px wide screen
        // gives 613.44, so the banner is 1080 x 613.
        int height = (int) (width * 0.568);
        linearParams.height = height;
        linearParams.width = width;
        bannerInviteApprentice.setLayoutParams(linearParams);
        rvInvate.setLayoutManager(new LinearLayoutManager(this));
        // Attaches SwipeItemLayout's touch listener to the invite list so that it receives the
        // list's touch events.
        rvInvate.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    @Override
    public void initData() {
        loadShareInfo();
    }

    /**
     * 加载收徒分享信息
     */
    final void loadShareInfo() {
        // Always shows the loading dialog, and the request sends no parameters.
        showLoading();
        com.lzy.okgo.OkGo.post("http://api.service.example/pupil/getShareInfo")
                .execute(new ApprenticeShareCallback(this));
    }

    /**
     * 面对面扫码收徒
     */
    final void openFaceToFace() {
        // Opens the face-to-face screen with no extras.
        startActivity(new Intent(this, ApprenticeFaceToFaceActivity.class));
    }


    @Override
    public void onClick(View v) {
        // Logs the current share values on every click, including back.
        LogUtil.log("分享的参数",shareTitle,shareSummary,shareImage,circleUrl);
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_faceToFace:
                // Copies the link, then opens the poster screen; before the share info has
                // arrived (or after it failed) the tap does nothing.
                if (shareBean == null) {
                    break;
                }
                copyText(shareTitle + shareUrl);
                startActivity(new Intent(this, CirclePosterActivity.class).putExtra("data", shareBean.getPyqData()));
                break;
            case R.id.tv_copyLink:
                // Unlike the face-to-face branch, this copies without checking shareBean first.
                copyText(shareTitle + shareUrl);
                break;
            case R.id.tv_wechat:
                // Both WeChat branches use the same install check. The normal share passes
                // shareUrl, while the moments share passes circleUrl and null as its last
                // argument.
                if (AppInstallChecker.isWeChatInstalled(this)) {
                    ShareUtil.share(this, shareTitle, shareSummary, shareImage, shareUrl, 0);
                } else {
                    ToastHelper.showResource(R.string.strUnInstallWechat);
                }
                break;
            case R.id.tv_wechatCircle:
                if (AppInstallChecker.isWeChatInstalled(this)) {
                    ShareUtil.shareToCircle(this, circleUrl, shareImage, shareTitle,shareSummary,  null);
                } else {
                    ToastHelper.showResource(R.string.strUnInstallWechat);
                }
                break;
            case R.id.tv_noDataNext:
                // Retry reloads the share info, which shows the loading dialog again.
                loadShareInfo();
                break;

            default:
                break;
        }
    }

}
