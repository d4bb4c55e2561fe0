/*
 * Hosts the three main tabs (home, recruit and mine) in a pager whose pages stay in step with a
 * radio group, and starts a share-info request once the views exist. initViews builds the
 * fragments and listeners, so it must run before onNewIntent, which writes into the mine fragment
 * and jumps to the tab named in the intent. The static flags and the pending runnable are shared
 * by every instance, and runPendingTask runs the runnable only after readyToRun is set. Each
 * method first offers its call to the Robust redirect and returns early when a patch handles it.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.FragmentMainPagerAdapter;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.bean.ShareDataBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.fragment.MainHomeFragment;
import com.bratetra.skywheel.fragment.MainMineFragment;
import com.bratetra.skywheel.fragment.MainRecruitFragment;
import com.bratetra.skywheel.util.GuideItem;
import com.bratetra.skywheel.util.GuideOverlay;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.view.NoScrollViewPagerHome;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zaq.zaqbaselibrary.base.AppActivityManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Set by the Robust runtime when a patch is loaded; while it is null, the PatchProxy checks
     * below fall through to the normal method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.view_radio)
    View viewRadio;
    @BindView(R.id.vp_main)
    NoScrollViewPagerHome vpMain;

    /**
     * Kept as a field, unlike the other two tabs, because onNewIntent writes pending-dialog state
     * into it; it stays null until initViews runs.
     */
    private MainMineFragment mineFragment;

    public static boolean isSharing = false;

    /**
     * runPendingTask runs this only while readyToRun is true and does not clear it, so each later
     * call runs it again.
     */
    public static Runnable pendingRunnable;
    public static boolean readyToRun = false;
    public static boolean hasPendingShare = false;

    public static boolean initialized = false;

    ShareDataBean shareData;

    @BindView(R.id.rb_recruit)
    RadioButton rbRecruit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initialized = true;
        if ("test".equals("release")) {
            viewRadio.setBackgroundColor(getResources().getColor(R.color.color_6710D9));
        }

        AppActivityManager.getInstance().addActivity(this);

        // Taps on the radio group go to MainTabCheckListener, while onPageSelected below checks
        // the matching button whenever the page changes.
        rgMain.setOnCheckedChangeListener(new MainTabCheckListener(this));
        vpMain.setVisibility(View.VISIBLE);

        MainHomeFragment homeFragment = new MainHomeFragment();
        MainRecruitFragment recruitFragment = new MainRecruitFragment();
        mineFragment = new MainMineFragment(this);
        // List order fixes tab positions as 0 home, 1 recruit and 2 mine, which matches the cases
        // in onPageSelected and the tab_index extra read in onNewIntent.
        List<Fragment> mainFragmentList = new ArrayList<>();
        mainFragmentList.add(homeFragment);
        mainFragmentList.add(recruitFragment);
        mainFragmentList.add(mineFragment);

        vpMain.setAdapter(new FragmentMainPagerAdapter(getSupportFragmentManager(), mainFragmentList));
        vpMain.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page alive from any position; on page 0, for
        // example, pages 1 and 2 both stay loaded, so switching tabs does not recreate them.
        vpMain.setOffscreenPageLimit(2);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 128, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A position outside 0 to 2 matches no case and leaves the checked button as it
                // was.
                switch (position) {
                    case 0:
                        rgMain.check(R.id.rb_home);
                        break;
                    case 1:
                        rgMain.check(R.id.rb_recruit);
                        break;
                    case 2:
                        rgMain.check(R.id.rb_mine);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Only the recruit radio button is hidden when the stored init status equals statusOff;
        // the recruit page itself stays in the pager at position 1.
        if (SharedPrefUtil.getInt(AppConstants.initStatusKey) == AppConstants.statusOff) {
            rbRecruit.setVisibility(View.GONE);
        } else {
            rbRecruit.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onNewIntent(Intent newIntent) {
        if (PatchProxy.proxy(new Object[]{newIntent}, this, changeQuickRedirect, false, 118, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(newIntent);
        // Missing extras default to false and tab 0, so an intent without them brings the user
        // back to the home tab.
        boolean isShowDialog = newIntent.getBooleanExtra("isShowDialogNewActive", false);
        if (isShowDialog) {
            // The mine fragment only receives the flag and message here; acting on them is left to
            // that fragment.
            mineFragment.hasPendingDialog = true;
            mineFragment.pendingDialogMessage = newIntent.getStringExtra("sysname");
        }
        LogUtil.log("绑定微信onNewIntent....", isShowDialog);
        int currentIndex = newIntent.getIntExtra("tab_index", 0);
        // Passing false switches without scroll animation; if the page changes, onPageSelected
        // then checks the matching radio button.
        vpMain.setCurrentItem(currentIndex, false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.e("补丁信息", "hello");
        // Share info is requested each time initData runs, and the response goes to
        // ShareInfoCallback, which holds this activity.
        requestShareInfo();
    }


    void requestShareInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.lzy.okgo.OkGo.post("http://api.service.example/pupil/getShareInfo")
                .execute(new ShareInfoCallback(this));
    }

    GuideOverlay shareGuide;

    void showShareDialog(ShareDataBean shareData, boolean showDialog) {
        if (PatchProxy.proxy(new Object[]{shareData, new Byte(showDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 122, new Class[]{ShareDataBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When showDialog is false, nothing is shown and shareGuide keeps its previous value.
        if (!showDialog) return;
        // Builds an overlay with a single guide item whose click goes to ShareClickListener, keeps
        // it in shareGuide, then shows it.
        shareGuide = GuideOverlay.attach(this)
                .add(new GuideItem(R.mipmap.red, new ShareClickListener(this)));
        shareGuide.showNext();
    }

    final void runPendingTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 123, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (readyToRun && pendingRunnable != null) {
            pendingRunnable.run();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 124, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // 返回键回到桌面，不关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Starting the home screen as a new task puts the app in the background while this
            // activity stays alive; returning true stops the default back handling, and every
            // other key goes to super.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
