/*
 * Receives the server's JSON reply after a WeChat authorization code is posted for binding. The
 * reply takes one of three branches: no entity shows a failure toast. Code 0 with data saves the
 * user profile, both through UserManager and field by field through SharedPrefUtil. Any other code
 * shows or forwards the server message. A transport failure goes to onFailure instead. Every
 * branch ends by finishing the WXEntryActivity that started the request.
 */
package com.bratetra.skywheel.wxapi;

import android.content.Intent;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.activity.UserMsgInfoActivity;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.UserInfo;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.fragment.MainMineFragment;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

/**
 * Handles the server reply to a WeChat bind. The message goes to whichever screen wechatAuthPage
 * names, via a static field and then a broadcast.
 */
public class BindWechatCallback extends JsonCallback<BaseEntity<UserInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity that sent the request, so the callback can read resources, send
     * broadcasts and finish it.
     */
    final WXEntryActivity activity;

    BindWechatCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to handleBindResult, so the whole reply is handled in one patchable method.
     */
    public void onSuccess(BaseEntity<UserInfo> result, Call call, Response response) {
        if (!PatchProxy.proxy(new Object[]{result, call, response}, this, changeQuickRedirect, false, 1079, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            this.handleBindResult(result, call, response);
        }
    }

    /**
     * The string resources strBindWechat and strBindWechatInfo are compared with
     * AppConstants.wechatAuthPage to pick the receiving screen. That field must be set to one of
     * these strings before the request, or no broadcast is sent.
     */
    public void handleBindResult(BaseEntity<UserInfo> entity, Call call, Response response) {
        if (!PatchProxy.proxy(new Object[]{entity, call, response}, this, changeQuickRedirect, false, 1077, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            LogUtil.log("绑定微信成功后传code的给后台。。。。", "");
            if (entity == null) {
                ToastHelper.showResource(R.string.strFailBindWechat);
            } else if (entity.getCode() == 0 && entity.data != null) {
                if (this.activity.getResources().getString(R.string.strBindWechat).equals(AppConstants.wechatAuthPage)) {
                    // The message is stored in the static field before the broadcast is sent, so
                    // the receiver can read it when the broadcast arrives.
                    MainMineFragment.wechatSuccessMessage = entity.getMsg();
                    Intent intent = new Intent("com.kaijia.wechatSuccess");
                    this.activity.sendBroadcast(intent);
                } else if (this.activity.getResources().getString(R.string.strBindWechatInfo).equals(AppConstants.wechatAuthPage)) {
                    UserMsgInfoActivity.successMsg = entity.getMsg();
                    Intent intent = new Intent("com.kaijia.wechatSuccessMsg");
                    this.activity.sendBroadcast(intent);
                }

                // The profile is saved even when wechatAuthPage matched neither screen.
                UserManager.getInstance().saveUserInfo(entity.data);

                LogUtil.log("绑定微信后的头像。。。", entity.data.getHeadimg());
                LogUtil.log("绑定微信后的微信昵称。。。", entity.data.getNickname());

                // Each field is also written to shared preferences under its own key, separately
                // from UserManager.
                SharedPrefUtil.putString(AppConstants.userBirthdayKey, entity.data.getBirthday());
                SharedPrefUtil.putString(AppConstants.userQqKey, entity.data.getQq());
                SharedPrefUtil.putString(AppConstants.userRealNameKey, entity.data.getRealname());
                SharedPrefUtil.putString(AppConstants.userSexKey, entity.data.getSex());
                SharedPrefUtil.putString(AppConstants.userPhoneKey, entity.data.getPhone());
                SharedPrefUtil.putString(AppConstants.userNicknameKey, entity.data.getNickname());

                this.activity.finish();
            } else {
                LogUtil.log("绑定微信后的消息。。。", entity.getMsg());
                // 40002 is routed to the originating screen. If wechatAuthPage matches neither
                // screen, nothing is shown.
                if (entity.getCode() == 40002) {
                    if (this.activity.getResources().getString(R.string.strBindWechat).equals(AppConstants.wechatAuthPage)) {
                        MainMineFragment.wechatFailMessage = entity.getMsg();
                        Intent intent = new Intent("com.kaijia.wechatFail");
                        this.activity.sendBroadcast(intent);
                    } else if (this.activity.getResources().getString(R.string.strBindWechatInfo).equals(AppConstants.wechatAuthPage)) {
                        UserMsgInfoActivity.failMsg = entity.getMsg();
                        Intent intent = new Intent("com.kaijia.wechatFailMsg");
                        this.activity.sendBroadcast(intent);
                    }
                } else {
                    // Any code other than 0 or 40002 shows the server's message directly as a
                    // toast.
                    ToastHelper.showText(entity.getMsg());
                }
            }

            this.activity.finish();
        }
    }

    /**
     * The base handling runs first, then a fixed failure toast appears, and the activity is
     * closed.
     */
    public void onFailure(Call call, Response response, Exception e) {
        if (!PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 1078, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            super.onFailure(call, response, e);
            ToastHelper.showResource(R.string.strFailBindWechat);
            this.activity.finish();
        }
    }
}
