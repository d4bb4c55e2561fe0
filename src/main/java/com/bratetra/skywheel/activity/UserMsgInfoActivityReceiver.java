/*
 * Handles the two WeChat result broadcasts for one UserMsgInfoActivity. On success it shows
 * successMsg and reloads the stored nickname into the activity's field and view; on failure it
 * only shows failMsg. Dialogs are skipped while the activity is finishing.
 */
package com.bratetra.skywheel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 接收微信回传信息
 */
public class UserMsgInfoActivityReceiver extends BroadcastReceiver{
final UserMsgInfoActivity activity;
UserMsgInfoActivityReceiver( UserMsgInfoActivity activity) {
        this.activity = activity;
}

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onReceive(Context context, Intent intent) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, onReceive
        // returns without running the rest of its body.
        if (PatchProxy.proxy(new Object[]{context,intent}, this, changeQuickRedirect, false, 193, new Class[]{Context.class, Intent.class},void.class).isSupported) {
            return;
        }
            if ("com.kaijia.wechatSuccessMsg".equals(intent.getAction())) {
                if (!activity.isFinishing())
                    activity.showConfirmDialog("提示", UserMsgInfoActivity.successMsg);
                activity.wechatNickname = SharedPrefUtil.getString(AppConstants.userNicknameKey);
                LogUtil.log("绑定微信后的微信昵称11111。。。", activity.wechatNickname);
                LogUtil.log("绑定微信后的微信昵称22222。。。", activity.tvUserInfoWechat);
                // The view is null once bindings are cleared, and an empty stored nickname leaves
                // the old text on screen.
                if (!TextUtils.isEmpty(activity.wechatNickname) && activity.tvUserInfoWechat != null) {
                    activity.tvUserInfoWechat.setText(activity.wechatNickname);
                }
            } else if (intent.getAction().equals("com.kaijia.wechatFailMsg")) {
                if (!activity.isFinishing())
                    activity.showConfirmDialog("提示", UserMsgInfoActivity.failMsg);

            }
        }
        }
