/*
 * Shows the user's apprentice QR code as a near-square image sized from the screen width.
 * initViews sizes the image view. initData builds a query string from the session token, app
 * version, user id, channel and stored client id, then has Glide load the QR code address with
 * that query into the view.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.view2.AppUtils;

public class ApprenticeFaceToFaceActivity extends BaseActivity {
    @BindView(R.id.iv_apprenticeQrCode)
    ImageView ivApprenticeQrCode;

    @Override
    public int getLayoutId() {
        LogUtil.log("二维码参数11111111。。。","");
        return R.layout.activity_apprentice_face_to_face;
    }

    @Override
    public void initViews() {

        LogUtil.log("二维码参数2222222。。。","");
        setTopTitle(false, 0, 0, View.GONE, R.string.strApprentice, 0);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is 64% of the screen width and height is 95% of that width, both truncated; on a
        // 1080-pixel-wide screen that gives 691 by 656.
        params.width = (int) (AppUtils.getScreenWidth(ApprenticeFaceToFaceActivity.this) * 0.64);
        params.height = (int)(params.width * 0.95);
        ivApprenticeQrCode.setLayoutParams(params);
    }

    @Override
    public void initData() {


        // os is fixed at 1; the other values are read from UserManager, AppConstants and
        // SharedPrefUtil each time initData runs.
        String param = "?os=1&token=" + UserManager.getInstance().getToken() + "&app_version=" + AppConstants.appVersionName + "&uid=" + UserManager.getInstance().getUserId() + "&channel=" + AppConstants.channelName + "&clientid=" + SharedPrefUtil.getString(AppConstants.clientIdKey);
        LogUtil.log("二维码参数。。。", "http://api.app.example/pupil/getQrcode");
        // load the QR code image, bypassing the memory cache
        Glide.with(this).load("http://api.app.example/pupil/getQrcode" + param).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().into(ivApprenticeQrCode);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;


        }
    }

}
