/*
 * Handles the server reply to the registration request that RegisterFragment sends. A reply with
 * code 0 saves the returned user in UserManager and in shared preferences, opens MainActivity and
 * finishes the hosting activity. Any other code shows the server's message, and a request failure
 * shows a generic failure toast. A reply that arrives after the fragment's views have been unbound
 * is dropped.
 */
package com.bratetra.skywheel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.UserInfo;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

//用户注册登录回调
public class RegisterCallback extends JsonCallback<BaseEntity<UserInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the registering fragment. Whether its bound views are still present tells whether
     * the screen is still alive.
     */
    final RegisterFragment fragment;

    RegisterCallback(RegisterFragment hostFragment) {
        this.fragment = hostFragment;
    }

    @Override
    public void onSuccess(BaseEntity<UserInfo> o, Call call, Response response) {
        // When a patch redirect handles the call, nothing is processed here.
        if (PatchProxy.proxy(new Object[]{o, call, response}, this, changeQuickRedirect, false, 523, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleRegisterResponse(o, call, response);
    }

    public void handleRegisterResponse(BaseEntity<UserInfo> userInfoBaseEntity, Call call, Response response) {
        // tvRegisterClick becomes null when the view binding is unbound. A late reply after the
        // screen is gone therefore stops here, instead of starting activities from a detached
        // fragment.
        if (PatchProxy.proxy(new Object[]{userInfoBaseEntity, call, response}, this, changeQuickRedirect, false, 521, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported || fragment.tvRegisterClick == null) {
            return;
        }
        if (userInfoBaseEntity.getCode() == 0) {
            UserManager.getInstance().saveUserInfo(userInfoBaseEntity.data);
            // MainActivity is started before the host activity is finished at the end of this
            // branch.
            fragment.startActivity(new Intent(fragment
                    .getActivity(), MainActivity.class));
            LogUtil.log("手机号码。。。。。", userInfoBaseEntity.data.getId());
            // commit writes synchronously, so the jump marker is stored before the activity
            // finishes.
            fragment
                    .getActivity().getSharedPreferences(AppConstants.pageViewEvent, Activity.MODE_PRIVATE)
                    .edit()
                    .putString(AppConstants.jumpPageTypeExtra,
                            AppConstants.jumpMainAction)
                    .commit();
            // Each profile field is also stored under its own AppConstants key, in addition to the
            // UserManager copy saved above.
            SharedPrefUtil.putString(AppConstants.userBirthdayKey, userInfoBaseEntity.data.getBirthday());
            SharedPrefUtil.putString(AppConstants.userQqKey, userInfoBaseEntity.data.getQq());
            SharedPrefUtil.putString(AppConstants.userRealNameKey, userInfoBaseEntity.data.getRealname());
            SharedPrefUtil.putString(AppConstants.userSexKey, userInfoBaseEntity.data.getSex());
            SharedPrefUtil.putString(AppConstants.userPhoneKey, userInfoBaseEntity.data.getPhone());
            SharedPrefUtil.putString(AppConstants.userNicknameKey, userInfoBaseEntity.data.getNickname());
            fragment.getActivity().finish();
        } else {
            // A nonzero code keeps the user on the form and shows the message the server sent.
            ToastHelper.showText(userInfoBaseEntity.getMsg());
        }

    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 522, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base JsonCallback failure handling runs first, then the short generic toast.
        super.onFailure(call, response, e);
        ToastHelper.showResource(R.string.strRequestFailed, Toast.LENGTH_SHORT);
    }
}
