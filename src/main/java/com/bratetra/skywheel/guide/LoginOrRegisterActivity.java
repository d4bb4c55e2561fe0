/*
 * Hosts the register and login pages in a pager, with two text tabs above it. Tapping a tab, or
 * selecting a page by any other means, restyles the tabs so that the active one gets the underline
 * drawable and white text. initViews wires the listeners and prepares the drawable. initData
 * builds the pages and opens the one stored in shared preferences.
 */
package com.bratetra.skywheel.guide;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.apk.reader.util.ApkReader;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.fragment.LoginFragment;
import com.bratetra.skywheel.fragment.RegisterFragment;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.view.KeyboardLayouts;
import com.bratetra.skywheel.view.NoScrollViewPager;
import com.bratetra.skywheel.view2.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoginOrRegisterActivity extends BaseActivity {

    /**
     * The two tab indexes must match the order in which initData adds the fragments: register at
     * 0, then login at 1.
     */
    private int registerTabIndex = 0;
    private int loginTabIndex = 1;
    /**
     * Created in initViews, so updateTabStyle relies on initViews having run first.
     */
    private Drawable selectedDrawable;
    @BindView(R.id.vp_loginOrRegister)
    NoScrollViewPager vpLoginOrRegister;
    @BindView(R.id.rsv_login)
    ScrollView rsvLogin;
    @BindView(R.id.keyLayout)
    KeyboardLayouts keyLayout;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_or_register;
    }

    @Override
    public void initViews() {
        LogUtil.log();

        // The activity itself is the click listener, and onClick tells the two tabs apart by view
        // id.
        tvRegister.setOnClickListener(this);
        tvLogin.setOnClickListener(this);

        selectedDrawable = getResources().getDrawable(R.mipmap.selected);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set once
        // here to the minimum size, or the underline would not show.
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
        vpLoginOrRegister.setNoScroll(false);
        // Keeps the tab styling in step with whichever page becomes selected, including pages
        // reached through setCurrentItem.
        vpLoginOrRegister.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 初始化数据，适配器，默认显示注册fragment
     */
    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RegisterFragment());
        fragments.add(new LoginFragment());
        // Both fragments are created up front and handed to the adapter, which serves these same
        // instances by position.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vpLoginOrRegister.setAdapter(adapter);

        // A stored loginTypeLogin opens the login page, and any other value opens register. The
        // literals 1 and 0 must match the tab index fields.
        if (SharedPrefUtil.getInt(AppConstants.loginTypePageKey) == AppConstants.loginTypeLogin) {
            vpLoginOrRegister.setCurrentItem(1);
        } else {
            vpLoginOrRegister.setCurrentItem(0);
        }
    }

    /**
     * 顶部按钮监听事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                AppUtils.clearCookies(LoginOrRegisterActivity.this);
                // The tab is restyled before switching pages, so the style applies even when that
                // page is already showing and no selection event follows.
                updateTabStyle(loginTabIndex);
                vpLoginOrRegister.setCurrentItem(loginTabIndex);
                break;
            case R.id.tv_register:
                AppUtils.clearCookies(LoginOrRegisterActivity.this);
                updateTabStyle(registerTabIndex);
                vpLoginOrRegister.setCurrentItem(registerTabIndex);
                break;
        }
    }

    /**
     * 根据点击情况，改变tab的状态
     */
    final void updateTabStyle(int index) {
        if (index == registerTabIndex) {
            tvRegister.setCompoundDrawables(null, null, null, selectedDrawable);
            tvRegister.setTextColor(getResources().getColor(R.color.white));
            tvLogin.setCompoundDrawables(null, null, null, null);
            tvLogin.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (index == loginTabIndex) {
            tvRegister.setCompoundDrawables(null, null, null, null);
            tvRegister.setTextColor(getResources().getColor(R.color.color_333333));
            tvLogin.setCompoundDrawables(null, null, null, selectedDrawable);
            tvLogin.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Serves the pre-built fragment list by position. getCount is the list size, two here, which
     * bounds the pager's pages.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        /**
         * The list is taken as a raw List and kept as given, not copied.
         */
        public FragmentAdapter(FragmentManager fragmentManager, List fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list raises the list's index exception.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    public void logoClick(View v){
        try {
            File apkFile = new File(Environment.getExternalStorageDirectory(), "1.apk");
            LogUtil.log(apkFile, apkFile.exists());
            LogUtil.log(ApkReader.read(apkFile));
        } catch (Exception e) {
        }
    }
}
