/*
 * Screen with one bind button that starts a WeChat login to link the account. Tapping the button
 * sends a SendAuth request through the application-wide WeChat API, records in
 * AppConstants.wechatAuthPage that the request came from this page, then closes; the reply is
 * handled outside this activity.
 */
package com.bratetra.skywheel.activity;

import android.view.View;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.view.StatefulLayerDrawable;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 绑定微信界面
 */

public class BindWechatActivity extends BaseActivity {

    @BindView(R.id.bind)
    View bindLl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    public void initViews() {
        setTopTitle(false, 0, 0, View.GONE, R.string.strBindWechat, 0);
        StatefulLayerDrawable drawable = new StatefulLayerDrawable(bindLl.getBackground());
        bindLl.setBackground(drawable);
        bindLl.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        LogUtil.log();
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.bind:
                // send oauth request
                final SendAuth.Req req = new SendAuth.Req();
                // Requests the user-info scope; the state value is sent back unchanged with the
                // reply.
                req.scope = "snsapi_userinfo";
                req.state = "none";
                // WXEntryActivity 只在 wechatAuthPage 是绑定页时把授权码交给后台
                AppConstants.wechatAuthPage = getResources().getString(R.string.strBindWechat);

                // The page marker is set before sending, so it is already in place when the reply
                // arrives. The activity then finishes at once without waiting for the result.
                BaseApplication.wxApi.sendReq(req);
                finish();
                break;
            default:
                break;
        }
    }
}
