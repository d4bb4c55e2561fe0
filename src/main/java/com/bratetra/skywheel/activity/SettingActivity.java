/*
 * Settings screen that sends taps on its six entries to other screens. initViews makes this
 * activity the click listener of each entry, and onClick switches on the view id. Four entries
 * start their own screen, and the agreement entry starts the web page with a type extra. Logout
 * hands off to BaseApplication.gotoLogin and then closes this screen. The back arrow belongs to
 * the base title bar.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.view.View;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.constant.AppConstants;

/**
 * 设置：个人资料、修改密码、绑定微信、用户协议、关于我们、退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        setTopTitle(false, 0, 0, View.GONE, R.string.strSetting, 0);
        findViewById(R.id.tv_settingUserInfo).setOnClickListener(this);
        findViewById(R.id.tv_settingChangePwd).setOnClickListener(this);
        findViewById(R.id.tv_settingBindWechat).setOnClickListener(this);
        findViewById(R.id.tv_settingAgreement).setOnClickListener(this);
        findViewById(R.id.tv_settingAboutUs).setOnClickListener(this);
        findViewById(R.id.tv_settingLogout).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon is looked up and wired to this method by BaseActivity's title-bar
            // setup.
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_settingUserInfo:
                startActivity(new Intent(this, UserMsgInfoActivity.class));
                break;
            case R.id.tv_settingChangePwd:
                startActivity(new Intent(this, SetChangePwdActivity.class));
                break;
            case R.id.tv_settingBindWechat:
                startActivity(new Intent(this, BindWechatActivity.class));
                break;
            case R.id.tv_settingAgreement:
                Intent intent = new Intent(this, WanNengWebActivity.class);
                // The agreement type is passed in the extras under typeKey.
                intent.putExtra(AppConstants.typeKey, AppConstants.agreementType);
                startActivity(intent);
                break;
            case R.id.tv_settingAboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_settingLogout:
                //退出登录，跳转登录页面
                BaseApplication.getInstance().gotoLogin(AppConstants.loginTypeLogin);
                // finish removes this screen after gotoLogin has started the login page.
                finish();
                break;
            default:
                break;
        }
    }
}
