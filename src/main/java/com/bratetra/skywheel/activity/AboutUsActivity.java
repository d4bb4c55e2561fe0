/*
 * Shows the app's about screen: a version line, four contact entries filled from values stored
 * through SharedPrefUtil, a protocol link, and a hint whose visibility follows a stored status
 * flag. initViews wires click handling and underlines the protocol text. initData fills the texts
 * from the stored values. onClick does one of three things: closes the screen, opens
 * WanNengWebActivity with the agreement type, or hands the tapped entry's stored value to
 * copyText.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.util.SharedPrefUtil;

//   关于我们    AboutUsActivity
public class AboutUsActivity extends BaseActivity {


    /**
     * Views bound by AboutUsActivity_ViewBinding; each contact view shows a stored value and, when
     * tapped, passes that same stored value to copyText.
     */
    @BindView(R.id.tv_usVersion)
    TextView tv_usVersion;
    @BindView(R.id.tv_usWechat)
    TextView tv_usWechat;
    @BindView(R.id.tv_usQqGroup)
    TextView tv_usQqGroup;
    @BindView(R.id.tv_usQq)
    TextView tv_usQq;
    @BindView(R.id.tv_usQqBussion)
    TextView tv_usQqBussion;

    @BindView(R.id.tv_usProtocol)
    TextView tv_usProtocol;
    @BindView(R.id.tv_usHint)
    TextView tv_usHint;


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {
        setTopTitle(false, 0, 0, View.GONE, R.string.strAboutUs, 0);
        tv_usWechat.setOnClickListener(this);
        tv_usQqGroup.setOnClickListener(this);
        tv_usQq.setOnClickListener(this);
        tv_usQqBussion.setOnClickListener(this);
        tv_usProtocol.setOnClickListener(this);
        // setFlags replaces every paint flag rather than adding one, so anti-aliasing is cleared
        // here and must be switched back on in the next line.
        tv_usProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_usProtocol.getPaint().setAntiAlias(true);

    }

    @Override
    public void initData() {
        // The hint is hidden only when the stored status equals statusOff; any other stored value
        // shows it.
        if (SharedPrefUtil.getInt(AppConstants.initStatusKey) == AppConstants.statusOff) {
            tv_usHint.setVisibility(View.GONE);
        } else {
            tv_usHint.setVisibility(View.VISIBLE);
        }
        tv_usVersion.setText(getResources().getString(R.string.strAboutUsVername) + AppConstants.appVersionName);
        // Each contact string resource is a format string: the stored value fills its argument,
        // and the result is parsed as HTML before display.
        tv_usWechat.setText(Html.fromHtml(getResources().getString(R.string.strUsWechat, SharedPrefUtil.getString(AppConstants.initServiceWechatKey))));
        tv_usQqGroup.setText(Html.fromHtml(getResources().getString(R.string.strUsQqGroup, SharedPrefUtil.getString(AppConstants.initServiceQqGroupKey))));
        tv_usQq.setText(Html.fromHtml(getResources().getString(R.string.strUsQq, SharedPrefUtil.getString(AppConstants.initServiceQqKey))));
        tv_usQqBussion.setText(Html.fromHtml(getResources().getString(R.string.strUsQqBussion, SharedPrefUtil.getString(AppConstants.initServiceQqBussionKey))));

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;

            case R.id.tv_usProtocol:
                // The protocol link reuses WanNengWebActivity, passing agreementType under
                // typeKey.
                Intent intent = new Intent(AboutUsActivity.this, WanNengWebActivity.class);
                intent.putExtra(AppConstants.typeKey, AppConstants.agreementType);
                startActivity(intent);
                break;
            case R.id.tv_usWechat:
                copyText(SharedPrefUtil.getString(AppConstants.initServiceWechatKey));
                break;
            case R.id.tv_usQqGroup:
                copyText(SharedPrefUtil.getString(AppConstants.initServiceQqGroupKey));
                break;
            case R.id.tv_usQq:
                copyText(SharedPrefUtil.getString(AppConstants.initServiceQqKey));
                break;
            case R.id.tv_usQqBussion:
                copyText(SharedPrefUtil.getString(AppConstants.initServiceQqBussionKey));
                break;

        }

    }


}
