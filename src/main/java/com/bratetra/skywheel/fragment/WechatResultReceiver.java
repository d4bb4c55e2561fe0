/*
 * Handles the WeChat success and failure broadcasts for the MainMineFragment it was built with. On
 * success it sets withdrawStatus to 0, shows a confirm dialog with the static success text and
 * shows the avatar again with Universal Image Loader. On failure it shows the failure text
 * instead.
 */
package com.bratetra.skywheel.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bratetra.skywheel.constant.UserManager;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WechatResultReceiver extends BroadcastReceiver {
    /**
     * The fragment whose state and views this receiver changes.
     */
    final MainMineFragment fragment;

    WechatResultReceiver(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.kaijia.wechatSuccess".equals(intent.getAction())) {
            // With status 0, the next withdraw tap opens WithdrawActivity directly.
            fragment.withdrawStatus = 0;
            // fragment.activity is non-null here because the receiver is registered only when it
            // is; the dialog is skipped while that activity is finishing.
            if (!fragment.activity.isFinishing())
                fragment.showConfirmDialog("提示", fragment.wechatSuccessMessage);
            if (UserManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getHeadimg())) {
                ImageLoader.getInstance().displayImage(UserManager.getInstance().getUserInfo().getHeadimg(), fragment.rivUserHead);
            }
        } else if (intent.getAction().equals("com.kaijia.wechatFail")) {
            if (!fragment.activity.isFinishing()) fragment.showConfirmDialog("提示", fragment.wechatFailMessage);
        }
    }
}
