/*
 * Drives the home tab: a channel tab strip over a ViewPager of per-channel child fragments, the
 * user's balance area with its shortcuts, and startup popups and permission prompts. initViews
 * wires click handlers and registers the tab-change receiver, and initData starts the channel,
 * banner and user requests, whose responses come back through callback classes built with this
 * fragment. currentIndex is shared by onClick, the receiver and setupTabs, so the chosen tab
 * carries over when the pager is rebuilt. The receiver registered in initViews is unregistered in
 * onDestroy. Every method first offers the call to Robust's PatchProxy and runs its own body only
 * when no patch handles it.
 */
package com.bratetra.skywheel.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.ApprenticeActivity;
import com.bratetra.skywheel.activity.ChannelActivity;
import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.activity.RewardListActivity;
import com.bratetra.skywheel.adapter.MainHomeFragmentAdapter;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.base.BaseFragment;
import com.bratetra.skywheel.bean.ChannelItem;
import com.bratetra.skywheel.bean.HomeBannerBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.dialog.ConfirmDialog;
import com.bratetra.skywheel.dialog.DialogActive;
import com.bratetra.skywheel.dialog.DialogNotice;
import com.bratetra.skywheel.dialog.DialogUpdateApp;
import com.bratetra.skywheel.guide.LoginOrRegisterActivity;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.util.event.CloseShowCaseEvent;
import com.bratetra.skywheel.view.CategoryTabStrip;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zaq.zaqbaselibrary.appbarutil.AppBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends BaseFragment {
    /**
     * Passed to every PatchProxy.proxy call below; while it stays null, PatchProxy reports the
     * call as unsupported and the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These view fields are filled by MainHomeFragment_ViewBinding from the layout named by
     * getLayoutId and are null again after unbind.
     */
    @BindView(R.id.ll_dataHome)
    LinearLayout llDataHome;
    @BindView(R.id.cts_home)
    CategoryTabStrip ctsHome;
    @BindView(R.id.ll_moreColumnsHome)
    LinearLayout llMoreColumnsHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.tv_homeTitle)
    TextView tv_homeTitle;
    @BindView(R.id.tv_noDataNext)
    TextView tvNoDataNext;
    @BindView(R.id.iv_bannerHomeSmall)
    ImageView ivBannerHomeSmall;

    @BindView(R.id.riv_userHead)
    ImageView riv_userHead;
    @BindView(R.id.tv_userId)
    TextView tv_userId;

    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.studentTv)
    TextView studentTv;
    @BindView(R.id.balanceRl)
    View balanceRl;
    @BindView(R.id.studentRl)
    View studentRl;
    @BindView(R.id.drawWidthRl)
    View drawWidthRl;
    @BindView(R.id.unitTv)
    TextView unitTv;
    @BindView(R.id.copy_btn)
    Button copy_btn;

    ShowcaseView showcaseView;
    /**
     * Read in onRequestPermissionsResult, where type 2 selects the confirm dialog wired to
     * ConfirmDialogListener; it must be set before a permanent storage denial is handled.
     */
    HomeBannerBean bannerBean;
    ConfirmDialog permissionDialog;
    DialogUpdateApp updateDialog;
    int activeType;
    String activeText;
    /**
     * Tab position shared with ChangeTabReceiver: onClick saves the pager's page here before
     * opening the channel screen, and setupTabs reapplies it to the tab strip when it is still in
     * range.
     */
    int currentIndex = 0;

    /**
     * Emptied at the start of every loadCategories, so while a reload is in flight the
     * more-columns click finds it empty and opens nothing.
     */
    ArrayList<ChannelItem> channelItems = new ArrayList<ChannelItem>();
    /**
     * One child fragment per channel, rebuilt by setupTabs and handed to the pager adapter.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    DialogActive activeDialog;
    private DialogNotice noticeDialog;
    /**
     * Used both when requesting the storage permission and to pick that request's answer out of
     * onRequestPermissionsResult.
     */
    public int storagePermissionRequestCode = 5;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 420, new Class[0], void.class).isSupported) {
            // The filter holds exactly the two actions ChangeTabReceiver checks; this registration
            // on the host activity must be matched by the unregister in onDestroy.
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.kaijia.changtab");
            filter.addAction("com.kaijia.changtab_click");
            getActivity().registerReceiver(changeTabReceiver, filter);
            AppBarUtil.adjustTitleBar(getActivity(), tv_homeTitle);
            tvNoDataNext.setOnClickListener(this);
            llMoreColumnsHome.setOnClickListener(this);
            balanceRl.setOnClickListener(this);
            studentRl.setOnClickListener(this);
            drawWidthRl.setOnClickListener(this);
            copy_btn.setOnClickListener(this);
        }
    }


    @Override
    public void initData() {
        // The three requests are independent; nothing here orders their responses.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 421, new Class[0], void.class).isSupported) {
            loadCategories();
            loadBanner();
            loadUserInfo();
        }
    }

    public void loadUserInfo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 422, new Class[0], void.class).isSupported) {
            // Tagging with this fragment lets OkGo cancel the fragment's requests by tag;
            // loadPopup and requestNewUserReward send untagged requests.
            OkGo.get("http://api.app.example/user/personalCenter")//
                    .tag(this)//
                    .execute(new BalanceCallback(this));
        }
    }

    public void checkReadyGetMoney() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 423, new Class[0], void.class).isSupported) {
            // Sent when the balance row is tapped; WithdrawCallback receives the response.
            OkGo.get("http://api.app.example/GetMoney/isReadyGetMoney")
                    .tag(this)
                    .execute(new WithdrawCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 424, new Class[]{View.class},
                void.class).isSupported) {
            switch (v.getId()) {
                case R.id.ll_moreColumnsHome:
                    if (UserManager.getInstance().isLoggedIn()) {
                        // The pager's page is saved before leaving so setupTabs can put the strip
                        // back on that tab after a reload.
                        currentIndex = vpHome.getCurrentItem();
                        // An empty list means channels have not loaded yet or are reloading, so
                        // the tap opens nothing.
                        if (channelItems.size() > 0) {
                            Intent intent = new Intent(getActivity(), ChannelActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole ArrayList travels as a Serializable extra under "list".
                            bundle.putSerializable("list", channelItems);
                            LogUtil.log("allList的列表页222222222。。。", channelItems);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
                        // The login page type is written to shared preferences before the login
                        // screen starts.
                        SharedPrefUtil.putInt(AppConstants.loginTypePageKey, AppConstants.loginTypeLogin);
                        startActivity(intent);
                    }

                    break;
                case R.id.tv_noDataNext:
                    // The no-data retry reloads only the categories, not the banner or user info.
                    loadCategories();
                    break;
                case R.id.studentRl:
                    // The apprentice and reward rows open their screens directly, without the
                    // login check the more-columns row does.
                    startActivity(new Intent(getActivity(), ApprenticeActivity.class));
                    break;
                case R.id.drawWidthRl:
                    startActivity(new Intent(getActivity(), RewardListActivity.class));
                    break;
                case R.id.balanceRl:
                    checkReadyGetMoney();
                    break;
                // The user's show id is copied through the host activity, which must be a
                // BaseActivity or the cast throws ClassCastException.
                case R.id.copy_btn:
                    ((BaseActivity) getActivity()).copyText(UserManager.getInstance().getShowId());
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 425, new Class[0], void.class).isSupported) {
            super.onResume();
            // MainActivity.initialized acts as a one-shot flag: it is reset before loadPopup, so
            // later resumes do not fetch the popup again until it is set to true once more.
            if (MainActivity.initialized) {
                MainActivity.initialized = false;
                loadPopup();
            }
        }
    }


    /**
     * 切换到首页时 刷新余额
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 426, new Class[]{boolean.class}, void.class).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
            // Runs on every switch to visible, so the balance is fetched again each time the home
            // tab is shown.
            if (isVisibleToUser) {
                LogUtil.log("刷新余额");
                loadUserInfo();
            }
        }
    }

    /**
     * 获取类目列表
     */
    public void loadCategories() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 427, new Class[0], void.class).isSupported) {
            // Cleared before the request so the more-columns click sees an empty list until the
            // new categories arrive.
            channelItems.clear();

            OkGo.get("http://api.app.example/article/category")//
                    .tag(this)//
                    .execute(new ChannelListCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 428, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        // A patched onCreateView supplies the view itself and skips the EventBus registration
        // below.
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Registering on the default bus is what lets onCloseShowCaseEvent receive
        // CloseShowCaseEvent.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 条件满足时立即执行，否则交给 MainActivity 保存
     */
    final void runAfterMainActivity() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 429, new Class[0], void.class).isSupported) {
            // MainActivity keeps a single pendingRunnable slot, so storing this runnable replaces
            // whatever was stored before.
            Runnable changeGuideRunnable = new ChangeGuideRunnable(this);
            // Example: hasPendingShare false stores it; true with readyToRun true and isSharing
            // false runs it now; true with readyToRun false or isSharing true stores it.
            if (!MainActivity.hasPendingShare) {
                MainActivity.pendingRunnable = changeGuideRunnable;
                return;
            }
            // With a share pending, it runs now only if MainActivity is ready and not sharing;
            // otherwise it is stored as well, for the share info that follows the share prompt.
            if (!MainActivity.readyToRun || MainActivity.isSharing) {
                MainActivity.pendingRunnable = changeGuideRunnable;
                return;
            }
            changeGuideRunnable.run();
        }
    }

    @Subscribe
    public void onCloseShowCaseEvent(CloseShowCaseEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 430,
                new Class[]{CloseShowCaseEvent.class}, void.class).isSupported && showcaseView != null) {
            showcaseView.hide();
        }
    }


    /**
     * Built when the fragment is constructed, so it already exists by the time initViews registers
     * it.
     */
    private BroadcastReceiver changeTabReceiver = new ChangeTabReceiver(this);

    public void loadBanner() {
        // BannerSmallCallback receives the banner response for this fragment.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 431, new Class[0], void.class).isSupported) {
            //创建一个Request
            OkGo.get("http://api.app.example/Version/getBanner")
                    .tag(this)//
                    .execute(new BannerSmallCallback(this));
        }

    }

    //加载弹窗
    private void loadPopup() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 432, new Class[0], void.class).isSupported) {
            // Reached only from onResume when the initialized flag was set; unlike most requests
            // here it is a POST without a tag.
            OkGo.post("http://api.app.example/Version/getPopup")
                    .execute(new HomeBannerCallback(this));
        }
    }

    /**
     * 显示公告
     */
    final void showNoticeDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 433, new Class[0], void.class).isSupported) {
            // A finishing host gets no dialog; otherwise one DialogNotice is created lazily,
            // reused for every later call, and dismissed in onDestroyView.
            if (getActivity().isFinishing()) {
                return;
            }
            if (noticeDialog == null) {
                noticeDialog = new DialogNotice(getActivity());
            }
            noticeDialog.show();
        }
    }

    /**
     * 领取新手赏金
     */
    final void requestNewUserReward() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 434, new Class[0], void.class).isSupported) {
            // The progress indicator goes up before the untagged reward POST is sent.
            showProgress();
            OkGo.post("http://api.app.example/user/newUserReward")
                    .execute(new HomeActiveRewardCallback(this));
        }
    }


    //弹出活动弹窗
    void showActiveDialog(String name) {
        if (!PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 435, new Class[]{String.class},
                void.class).isSupported) {
            if (getActivity().isFinishing()) {
                return;
            }
            // The name only matters on the first call; later calls reuse the first dialog and
            // its listener.
            if (activeDialog == null) {
                activeDialog = new DialogActive(getActivity(), name);
                // Logs activeType, not the name passed in.
                LogUtil.log("新人活动的类型。。。", activeType);
                activeDialog.setListener(new HomeShareDialogListener(this));
            }
            activeDialog.show();
        }
    }

    public boolean hasStoragePermission() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 436,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The grant state is read through PackageManager for this package, which works on every
        // API level.
        int result = getActivity().getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                getActivity().getPackageName());
        boolean hasPermission = result == PackageManager.PERMISSION_GRANTED;
        // On API 23 and above a missing grant also starts a runtime request with
        // storagePermissionRequestCode, yet the method still returns false at once; the answer
        // arrives later in onRequestPermissionsResult. Below 23 it only reports the check.
        if (Build.VERSION.SDK_INT >= 23 && !hasPermission) {
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
        }
        return hasPermission;
    }


    /**
     * The parameter shadows the channelItems field, so the tabs are built from the list passed in.
     */
    void setupTabs(final ArrayList<ChannelItem> channelItems) {
        if (!PatchProxy.proxy(new Object[]{channelItems}, this, changeQuickRedirect, false, 437,
                new Class[]{ArrayList.class}, void.class).isSupported) {
            // Old child fragments are dropped first, so repeated loads do not stack pages.
            fragments.clear();
            for (int i = 0; i < channelItems.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.clear();
                LogUtil.log("类目列表成功0000000000。。。。", i);
                LogUtil.log("类目列表成功0000000000。。。。", channelItems.get(i).getId());
                LogUtil.log("类目列表成功0000000000。。。。", channelItems.get(i).getName());
                bundle.putString("text", channelItems.get(i).getName());
                // Each child gets the channel name under "text" and its id as a String under "id",
                // e.g. id 7 becomes "7".
                bundle.putString("id", channelItems.get(i).getId() + "");
                LogUtil.log("类目列表成功1111111。。。。", channelItems.size());
                // When this fragment is not added, no child is created for that channel, so
                // fragments can end up shorter than channelItems while the adapter receives both.
                if (isAdded()) {
                    LogUtil.log("类目列表成功222222222。。。。", channelItems.size());
                    MainHomeChildFragment fragment = new MainHomeChildFragment(getActivity());
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
            MainHomeFragmentAdapter adapter = new MainHomeFragmentAdapter(getChildFragmentManager(), fragments, channelItems);
            // The new adapter replaces all pages; the tab strip is then bound to the pager so its
            // tabs follow the new adapter.
            vpHome.setAdapter(adapter);
            vpHome.setOffscreenPageLimit(0);
            ctsHome.setViewPager(vpHome);
            // Only an index inside the new tab count is applied; e.g. currentIndex 5 with 3 tabs
            // leaves the strip where setViewPager put it.
            if (currentIndex < fragments.size()) ctsHome.setCurrentPosition(currentIndex);
            // The more-columns button appears only once a tab list has been built.
            llMoreColumnsHome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 438, new Class[0], void.class).isSupported) {
            super.onDestroyView();

            // Each dialog is null-checked because it is created lazily and may not exist; any
            // showing one is dismissed along with the view.
            if (null != updateDialog && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            if (null != noticeDialog && noticeDialog.isShowing()) {
                noticeDialog.dismiss();
            }

            if (null != activeDialog && activeDialog.isShowing()) {
                activeDialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this,
                changeQuickRedirect, false, 439, new Class[]{int.class, String[].class, int[].class},
                void.class).isSupported && requestCode == storagePermissionRequestCode) {
            // A single granted result resumes the update download, if an update dialog exists.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (updateDialog != null) {
                    updateDialog.startDownload();
                }
            } else if (permissions.length == 0 || shouldShowRequestPermissionRationale(permissions[0])) {
                ToastHelper.showText("关闭存储权限将无法更新版本", 0);
            } else {
                // Reaching this branch means the user blocked further prompts, and bannerBean must
                // be non-null here. Type 2 shows the dialog only on a live activity and uses
                // ConfirmDialogListener; any other type shows it unconditionally with
                // DismissDialogListener.
                if (bannerBean.getType() == 2) {
                    permissionDialog = new ConfirmDialog(getActivity(), "提示！", "关闭存储权限将无法更新版本，是否开启", "取消", "开启");
                    if (!getActivity().isFinishing()) {
                        permissionDialog.show();
                    }
                    permissionDialog.setListener(new ConfirmDialogListener(this));
                } else {
                    permissionDialog = new ConfirmDialog(getActivity(), "提示！", "关闭存储权限将无法更新版本，是否开启", "取消", "开启");
                    permissionDialog.show();
                    permissionDialog.setListener(new DismissDialogListener(this));
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 440, new Class[0], void.class).isSupported) {
            super.onDestroy();
            // Undoes the registration from initViews on the same host activity, so getActivity()
            // must still return it at this point.
            getActivity().unregisterReceiver(changeTabReceiver);
        }
    }
}
