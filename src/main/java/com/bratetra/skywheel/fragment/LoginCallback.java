/*
 * Handles the login reply for LoginFragment. It always hides the keyboard first. Then, if the
 * login button view still exists, it checks the code. On code 0 it saves the UserInfo in
 * UserManager, starts MainActivity, records the jump action in preferences, copies the profile
 * fields into shared preferences, sets BaseApplication.isMainProcess and finishes the login
 * activity. Any non-null reply also shows the server message as a toast. A failed request shows
 * only the generic request-failed toast.
 */
package com.bratetra.skywheel.fragment;

import android.content.Context;
import android.content.Intent;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.UserInfo;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.KeyboardUtil;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

public class LoginCallback extends JsonCallback<BaseEntity<UserInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LoginFragment loginFragment;

    LoginCallback(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onSuccess(BaseEntity<UserInfo> entity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{entity, call, response}, this, changeQuickRedirect, false, 408, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleLogin(entity, call, response);
    }

    public void handleLogin(BaseEntity<UserInfo> baseEntity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{baseEntity, call, response}, this, changeQuickRedirect, false, 406, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        // The keyboard is hidden on every outcome, before the view check below.
        KeyboardUtil.hideSoftKeyboard(this.loginFragment.etTelLogin, this.loginFragment.getContext());
        // When tvLoginClick is null, the reply is neither saved nor toasted; only the keyboard is
        // hidden.
        if (this.loginFragment.tvLoginClick != null) {
            if (baseEntity != null && baseEntity.getCode() == 0) {
                // The user is saved before the uid is logged, so the logged uid is the one read
                // back from UserManager after this save.
                UserManager.getInstance().saveUserInfo(baseEntity.data);
                this.loginFragment.startActivity(new Intent(this.loginFragment.getActivity(), MainActivity.class));
                // commit writes the preference synchronously, so the jump action is stored before
                // the login activity finishes.
                this.loginFragment.getActivity().getSharedPreferences(AppConstants.pageViewEvent, Context.MODE_PRIVATE).edit().putString(AppConstants.jumpPageTypeExtra, AppConstants.jumpMainAction).commit();
                LogUtil.log("用户信息登录的uid，。。。。", UserManager.getInstance().getUserId());
                // Each profile field is also kept under its own key in SharedPrefUtil, apart from
                // the UserManager copy.
                SharedPrefUtil.putString(AppConstants.userBirthdayKey, baseEntity.data.getBirthday());
                SharedPrefUtil.putString(AppConstants.userQqKey, baseEntity.data.getQq());
                SharedPrefUtil.putString(AppConstants.userRealNameKey, baseEntity.data.getRealname());
                SharedPrefUtil.putString(AppConstants.userSexKey, baseEntity.data.getSex());
                SharedPrefUtil.putString(AppConstants.userPhoneKey, baseEntity.data.getPhone());
                SharedPrefUtil.putString(AppConstants.userNicknameKey, baseEntity.data.getNickname());
                BaseApplication.isMainProcess = true;
                // Finishing the host activity closes the login screen behind the newly started
                // MainActivity.
                this.loginFragment.getActivity().finish();
            }
            // The server message is shown on success and on a rejected login alike, so a non-zero
            // code still shows the server's explanation.
            if (baseEntity != null) {
                ToastHelper.showText(baseEntity.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 407, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFailure(call, response, e);
        LogUtil.log("登录接口失败。。。。", "");
        // A failed request shows only the generic request-failed toast: no user data is saved, no
        // screen changes and the keyboard stays as it is.
        ToastHelper.showResource(R.string.strRequestFailed, 0);
    }
}
