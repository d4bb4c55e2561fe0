/*
 * Runs the personal-center page. It binds the header, balance and menu views, sends taps on them
 * to onClick, and hides the withdraw, balance and introduction sections when a stored init status
 * equals statusOff. Whenever the page is created, resumed or made visible, it fires two tagged
 * OkGo GETs, one for the withdraw status and one for personal-center data, and their callbacks
 * receive this fragment. withdrawStatus decides where the withdraw button leads, and
 * WechatResultReceiver (registered in initData, unregistered in onDestroy) sets it to 0 after a
 * success broadcast. A dialog can be queued through hasPendingDialog and pendingDialogMessage and
 * is shown on the next onResume.
 */
package com.bratetra.skywheel.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.AboutUsActivity;
import com.bratetra.skywheel.activity.BrowseHistoryActivity;
import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.activity.RewardListActivity;
import com.bratetra.skywheel.activity.SettingActivity;
import com.bratetra.skywheel.activity.ShareListActivity;
import com.bratetra.skywheel.activity.UserMsgInfoActivity;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.activity.WithdrawActivity;
import com.bratetra.skywheel.activity.WithdrawListActivity;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.base.BaseFragment;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.dialog.DialogActive;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.AppInstallChecker;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.view.RoundImageView;
import com.lzy.okgo.OkGo;

public class MainMineFragment extends BaseFragment {

    /**
     * WechatResultReceiver shows this text in the confirm dialog after the success broadcast;
     * being static, one value is shared by every instance of this fragment.
     */
    public static String wechatSuccessMessage = "";

    /**
     * The matching text for the failure broadcast, also static and shared by all instances.
     */
    public static String wechatFailMessage = "";
    /**
     * MainMineFragment_ViewBinding assigns these fields from the inflated layout and sets them
     * back to null on unbind, so they can only be used between those two points.
     */
    @BindView(R.id.riv_userHead)
    RoundImageView rivUserHead;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.iv_signin)
    ImageView ivSignin;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_immediateWithdrawal)
    TextView tvImmediateWithdrawal;
    @BindView(R.id.tv_shareDetail)
    TextView tvShareDetail;
    @BindView(R.id.tv_incomeDetail)
    TextView tvIncomeDetail;
    @BindView(R.id.tv_seeHistory)
    TextView tvSeeHistory;
    @BindView(R.id.tv_theNew)
    TextView tvTheNew;
    @BindView(R.id.tv_myBalance)
    TextView tvMyBalance;
    @BindView(R.id.tv_myDisciples)
    TextView tvMyDisciples;
    @BindView(R.id.tv_aboutUs)
    TextView tvAboutUs;
    @BindView(R.id.tv_withdrawDetail)
    TextView tvWithdrawDetail;
    @BindView(R.id.ll_withdrawAllGone)
    LinearLayout llWithdrawAllGone;
    @BindView(R.id.ll_myBalanceGone)
    LinearLayout ll_myBalanceGone;
    @BindView(R.id.copy_btn)
    View copy_btn;
    /**
     * Every onClick branch reuses this field, so it only ever holds the last intent started.
     */
    Intent intent;
    /**
     * This host registers and unregisters wechatReceiver, and the receiver's isFinishing check
     * reads it; the one-argument constructor sets it, or initData fills it from getActivity().
     */
    Activity activity;
    /**
     * -1 means no status is known yet. When the withdraw button is tapped, 0 opens
     * WithdrawActivity, AppConstants.codeNeedUserInfo and codeNeedBindWechat lead to their own
     * screens, and any other value shows toastMessage.
     */
    int withdrawStatus = -1;
    /**
     * Created on the first showActiveDialog call and reused on every later call.
     */
    DialogActive activeDialog;
    /**
     * Toasted for a withdraw status that matches none of the handled codes; it stays empty until
     * something assigns it.
     */
    String toastMessage = "";
    /**
     * Set to true only when a withdraw-button tap triggers the status request; initData,
     * setUserVisibleHint and onResume reset it to false before they request.
     */
    boolean shouldRefresh = false;
    /**
     * Built with a reference to this fragment so onReceive can change withdrawStatus and the
     * avatar view directly.
     */
    private BroadcastReceiver wechatReceiver = new WechatResultReceiver(this);


    /**
     * Android needs this public no-argument constructor to re-create the fragment; activity stays
     * null until initData assigns it.
     */
    public MainMineFragment() {

    }

    /**
     * The lint check against non-default fragment constructors is suppressed here; the activity
     * passed in is not kept when Android re-creates the fragment through the no-argument
     * constructor.
     */
    @SuppressLint("validFragment")
    public MainMineFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    /**
     * Runs after view binding: it points each clickable view at this fragment's onClick and loads
     * personal-center data only for a logged-in user.
     */
    @Override
    public void initViews() {
        findNoDataViews();
        ivSignin.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        tvImmediateWithdrawal.setOnClickListener(this);
        tvShareDetail.setOnClickListener(this);
        tvIncomeDetail.setOnClickListener(this);
        tvSeeHistory.setOnClickListener(this);
        tvTheNew.setOnClickListener(this);
        rivUserHead.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvWithdrawDetail.setOnClickListener(this);
        copy_btn.setOnClickListener(this);
        // onResume and setUserVisibleHint send this same request too, so it can run more than once
        // as the page opens.
        if (UserManager.getInstance().isLoggedIn()) requestPersonalCenter();
    }

    @Override
    public void initData() {
        // Registers wechatReceiver for the two WeChat result actions and applies the stored
        // visibility switch. For a logged-in user it then fills in the avatar and user id and asks
        // for the withdraw status.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kaijia.wechatSuccess");
        intentFilter.addAction("com.kaijia.wechatFail");
        // 系统重建时用的是无参构造，activity 要从这里取
        if (activity == null) {
            activity = getActivity();
        }
        // Registration is skipped when no host is available. activity is assigned only here and in
        // the constructor, so onDestroy's matching null check skips unregistering in exactly that
        // case.
        if (activity != null && wechatReceiver != null && intentFilter != null) {
            activity.registerReceiver(wechatReceiver, intentFilter);
        }

        // When the stored value equals statusOff, the withdraw section, the balance section and
        // the introduction link are all GONE; any other value makes all three visible.
        if (SharedPrefUtil.getInt(AppConstants.initStatusKey) == AppConstants.statusOff) {
            llWithdrawAllGone.setVisibility(View.GONE);
            ll_myBalanceGone.setVisibility(View.GONE);
            tvTheNew.setVisibility(View.GONE);
        } else {
            llWithdrawAllGone.setVisibility(View.VISIBLE);
            ll_myBalanceGone.setVisibility(View.VISIBLE);
            tvTheNew.setVisibility(View.VISIBLE);
        }
        LogUtil.log("用户信息头像，。。。。", "");
        if (UserManager.getInstance().isLoggedIn()) {
            LogUtil.log("用户信息头像，。。。。", UserManager.getInstance().getUserInfo().getHeadimg());
            // An empty avatar URL skips Glide and leaves the view as it is. Otherwise headimage
            // serves as both the placeholder and the error image, and dontAnimate turns off
            // Glide's transition into the round view.
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getHeadimg()))
                Glide.with(this).load(UserManager.getInstance().getUserInfo().getHeadimg()).placeholder(R.mipmap.headimage).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.headimage).centerCrop().dontAnimate().into(rivUserHead);
            LogUtil.log("用户信息头像，。。。。", UserManager.getInstance().getUserId());
            // The label is the strUserId string with the display id appended, not the user id
            // logged on the line above.
            tvUserId.setText(getResources().getString(R.string.strUserId) + UserManager.getInstance().getShowId());

        }
        // The status request here waits for a login, unlike the one in setUserVisibleHint.
        if (UserManager.getInstance().isLoggedIn()) {
            shouldRefresh = false;
            requestWithdrawStatus();
        }
    }

    /**
     * Unregisters the receiver from initData under the same activity null check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null && wechatReceiver != null) {
            activity.unregisterReceiver(wechatReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("绑定微信onPause....", "");

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("绑定微信onStart....", "");

    }

    /**
     * Android calls this when the page is shown or hidden, and only the visible case refreshes.
     * The withdraw-status request goes out even without a login, while personal-center data, the
     * avatar and the id wait for one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.log("绑定微信setUserVisibleHint....", isVisibleToUser);

        if (isVisibleToUser) {
            shouldRefresh = false;
            requestWithdrawStatus();
            if (UserManager.getInstance().isLoggedIn()) requestPersonalCenter();
            LogUtil.log("绑定微信setUserVisibleHint....", UserManager.getInstance().isLoggedIn());
            if (UserManager.getInstance().isLoggedIn()) {
                if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getHeadimg()))
                    Glide.with(this).load(UserManager.getInstance().getUserInfo().getHeadimg()).placeholder(R.mipmap.headimage).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.headimage).centerCrop().dontAnimate().into(rivUserHead);
                tvUserId.setText(getResources().getString(R.string.strUserId) + UserManager.getInstance().getShowId());

            }

        }
    }

    /**
     * The queued-dialog flag is cleared before the dialog is shown, so each queued dialog appears
     * once. The login-gated block then repeats the data, avatar and id refresh that visibility
     * changes also do.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("绑定微信onResume....", hasPendingDialog);

        if (hasPendingDialog) {
            hasPendingDialog = false;
            showActiveDialog(pendingDialogMessage);
        }
        //请求用户个人中心信息
        if (UserManager.getInstance().isLoggedIn()) {
            requestPersonalCenter();
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getHeadimg()))
                Glide.with(this).load(UserManager.getInstance().getUserInfo().getHeadimg()).placeholder(R.mipmap.headimage).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.headimage).centerCrop().dontAnimate().into(rivUserHead);
            tvUserId.setText(getResources().getString(R.string.strUserId) + UserManager.getInstance().getShowId());
            LogUtil.log("微信登录onResume。。。。", UserManager.getInstance().getUserInfo().getHeadimg());
            shouldRefresh = false;
            requestWithdrawStatus();
        }
    }

    /**
     * Queue for showActiveDialog: when hasPendingDialog is true, the next onResume shows the
     * dialog with pendingDialogMessage and clears the flag.
     */
    public boolean hasPendingDialog = false;
    public String pendingDialogMessage = "";

    /**
     * Returns without showing anything if the host activity is finishing. The dialog and its
     * listener are built only on the first call, so typeStr counts only then: after a first call
     * with "a", a later call with "b" shows the same dialog built with "a".
     */
    private void showActiveDialog(String typeStr) {
        if (getActivity().isFinishing()) return;

        if (activeDialog == null) {
            activeDialog = new DialogActive(getActivity(), typeStr);
            activeDialog.setListener(new MineShareDialogListener(this));
        }
        LogUtil.log("绑定微信dialogActive.show...", activeDialog);

        activeDialog.show();
    }


    /**
     * 请求新用户奖励接口
     */
    final void requestNewUserReward() {
        showProgress();
        OkGo.post("http://api.app.example/user/newUserReward").execute(new MineActiveRewardCallback(this));
    }


    /**
     * Handles taps from the views registered in initViews, plus the no-data retry view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This cast assumes the host is MainActivity; any other host makes it throw
            // ClassCastException.
            case R.id.copy_btn:
                ((MainActivity) getActivity()).copyText(UserManager.getInstance().getShowId());
                break;
            // The settings icon and the avatar lead to the same screen.
            case R.id.iv_setting:
            case R.id.riv_userHead:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_aboutUs:
                intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_immediateWithdrawal:
                LogUtil.log("提现状态点击控件的。。。。", withdrawStatus);
                // The status is still unknown, so this tap only marks shouldRefresh and sends the
                // request again; nothing opens on this tap.
                if (withdrawStatus == -1) {
                    shouldRefresh = true;
                    requestWithdrawStatus();
                } else if (withdrawStatus == 0) {
                    intent = new Intent(getActivity(), WithdrawActivity.class);
                    startActivity(intent);
                } else if (withdrawStatus == AppConstants.codeNeedUserInfo) {
                    intent = new Intent(getActivity(), UserMsgInfoActivity.class);
                    startActivity(intent);
                } else if (withdrawStatus == AppConstants.codeNeedBindWechat) {
                    // When WeChat is installed, the display id is copied to the clipboard through
                    // the BaseActivity host, and then the web page opens with withdrawType;
                    // otherwise only a toast appears.
                    if (AppInstallChecker.isWeChatInstalled(getActivity())) {
                        intent = new Intent(getActivity(), WanNengWebActivity.class);
                        intent.putExtra(AppConstants.typeKey, AppConstants.withdrawType);
                        ((BaseActivity) getActivity()).copyToClipboard(UserManager.getInstance().getShowId(), false);
                        LogUtil.log("用户ID已复制，请到微信贴粘绑定");
                        startActivity(intent);
                    } else {
                        ToastHelper.showResource(R.string.strUnInstallWechat);
                    }
                } else {
                    ToastHelper.showText(toastMessage);
                }
                break;
            case R.id.tv_shareDetail:
                intent = new Intent(getActivity(), ShareListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_incomeDetail:
                intent = new Intent(getActivity(), RewardListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_seeHistory:
                intent = new Intent(getActivity(), BrowseHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_theNew:
                intent = new Intent(getActivity(), WanNengWebActivity.class);
                intent.putExtra(AppConstants.typeKey, AppConstants.introductionType);
                startActivity(intent);
                break;
            // The retry from the no-data view sends both requests without checking for a login.
            case R.id.tv_noDataNext:
                requestPersonalCenter();
                requestWithdrawStatus();
                break;
            case R.id.tv_withdrawDetail:
                intent = new Intent(getActivity(), WithdrawListActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * 请求提现状态
     */
    public void requestWithdrawStatus() {
        OkGo.get("http://api.app.example/GetMoney/isReadyGetMoney").tag(this).execute(new MineWithdrawCallback(this));
    }

    /**
     * 请求个人中心接口
     */
    public void requestPersonalCenter() {
        OkGo.get("http://api.app.example/user/personalCenter").tag(this).execute(new MineBalanceCallback(this));
    }


}
