/*
 * Handles the server's reply to a change-password request sent from the change-password activity.
 * A success reply goes through handleChangeResult. Result code 0 logs the user out, stores the
 * login page type and replaces the activity with the login screen. Any other code shows the
 * server's message. A failed request runs the base callback's failure handling and then shows a
 * generic request-failed toast.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.guide.LoginOrRegisterActivity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

/**
 * @ClassName: ChangePwdCallback
 * @Description: 修改密码结果的回调处理
 */
public class ChangePwdCallback extends JsonCallback<BaseEntity<BaseBean>> {
    /**
     * 热修复的补丁
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final SetChangePwdActivity activity;

    ChangePwdCallback(SetChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEntity<BaseBean> baseEntity, Call call, Response response) {
        // Robust hot-fix hook: if an installed patch handles this method, its code runs instead
        // and the body below is skipped. The same pattern opens every method here.
        if (PatchProxy.proxy(new Object[]{baseEntity, call, response}, this, changeQuickRedirect, false, 153, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleChangeResult(baseEntity, call, response);
    }

    /**
     * 处理修改密码结果
     */
    public void handleChangeResult(BaseEntity<BaseBean> baseEntity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{baseEntity, call, response}, this, changeQuickRedirect, false, 151, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log("修改密码成功。。。", baseEntity.getCode());
        if (baseEntity.getCode() == 0) {
            //退出登录，跳转登录页面
            UserManager.getInstance().logout();
            Intent intent = new Intent(activity, LoginOrRegisterActivity.class);
            // The page type is written before startActivity, so the login-or-register screen
            // already finds it in shared preferences when it starts.
            SharedPrefUtil.putInt(AppConstants.loginTypePageKey, AppConstants.loginTypeLogin);
            activity.startActivity(intent);
            // Finishing removes the password form from the back stack, so the user cannot return
            // to it after being logged out.
            activity.finish();
        } else {
            // Any non-zero code keeps the user on this page and shows the server's message as it
            // is.
            ToastHelper.showText(baseEntity.getMsg());
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 152, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onFailure runs first, so the base callback's own failure handling happens before
        // the toast.
        super.onFailure(call, response, e);
        LogUtil.log("修改密码失败，。。。", "");
        ToastHelper.showResource(R.string.strRequestFailed, 0);
    }
}
