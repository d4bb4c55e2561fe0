/*
 * Handles the reply to the direct-login request sent by StartActivity.autoLogin. onSuccess hands
 * the response to handleLogin, which stores the returned user through UserManager and moves the
 * activity on to the main screen when the result code is zero, and otherwise only logs the server
 * message, so the start screen stays where it is.
 */
package com.bratetra.skywheel.guide;

import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.UserInfo;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Call;
import okhttp3.Response;

public class LoginCallback extends JsonCallback<BaseEntity<UserInfo>> {
    /**
     * Robust hotfix hook: when a loaded patch supplies a replacement for a method,
     * PatchProxy.proxy reports isSupported and the original body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final StartActivity activity;

    LoginCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEntity<UserInfo> response, Call call, Response rawResponse) {
        if (PatchProxy.proxy(new Object[]{response, call, rawResponse}, this, changeQuickRedirect, false, 587, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleLogin(response, call, rawResponse);
    }

    public void handleLogin(BaseEntity<UserInfo> response, Call call, Response rawResponse) {
        if (PatchProxy.proxy(new Object[]{response, call, rawResponse}, this, changeQuickRedirect, false, 586, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.getCode() == 0) {
            UserManager.getInstance().saveUserInfo(response.data);
            activity.gotoMain();
        } else {
            LogUtil.log("登录失败:" + response.getMsg());
        }
    }
}
