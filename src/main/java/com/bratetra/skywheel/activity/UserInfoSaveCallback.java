/*
 * Handles the server's reply to saving the user's profile. The name, sex code, birthday and QQ
 * number that were sent are captured at construction. Only when the reply's code is 0 are they
 * written to shared preferences, with the sex code turned into its localized label, and the
 * keyboard hidden. Afterwards, whether or not the save succeeded, the server's message is shown if
 * present, otherwise a change-failed toast.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.KeyboardUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

/**
 * @ClassName: UserInfoSaveCallback
 * @Description: 用户信息保存结果的回调
 */
public class UserInfoSaveCallback extends JsonCallback<BaseEntity<BaseBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UserMsgInfoActivity activity;
    /**
     * These values are captured when the request is made, so the preferences store exactly what
     * was sent even if the user edits the form before the reply arrives.
     */
    final String realName;
    final String sex;
    final String birthday;
    final String qq;

    UserInfoSaveCallback(UserMsgInfoActivity activity, String realName, String sex, String birthday, String qq) {
        this.activity = activity;
        this.realName = realName;
        this.sex = sex;
        this.birthday = birthday;
        this.qq = qq;
    }

    @Override
    public void onSuccess(BaseEntity<BaseBean> baseEntity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{baseEntity, call, response}, this, changeQuickRedirect, false, 192, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleSaveResult(baseEntity, call, response);
    }

    /**
     * 修改用户信息的回调
     */
    public void handleSaveResult(BaseEntity<BaseBean> baseEntity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{baseEntity, call, response}, this, changeQuickRedirect, false, 190, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        //保存成功,修改数据源
        if (baseEntity != null && baseEntity.getCode() == 0) {
            //用户姓名
            SharedPrefUtil.putString(AppConstants.userRealNameKey, realName);
            //用户性别
            if (sex.equals("1")) {
                // The localized label is stored, not the code: "1" saves the man label and "2" the
                // woman label, while any other code leaves the stored sex unchanged.
                SharedPrefUtil.putString(AppConstants.userSexKey, activity.getResources().getString(R.string.strSexMan));
            } else if (sex.equals("2")) {
                SharedPrefUtil.putString(AppConstants.userSexKey, activity.getResources().getString(R.string.strSexWomen));
            }
            //用户生日
            SharedPrefUtil.putString(AppConstants.userBirthdayKey, birthday);
            //QQ
            SharedPrefUtil.putString(AppConstants.userQqKey, qq);
            //隐藏键盘（页面已关闭时视图已解绑，只有这一步要跳过）
            if (activity.etUserInfoQq != null) {
                KeyboardUtil.hideSoftKeyboard(activity.etUserInfoQq, activity);
            }
        }
        // This runs for failed saves as well. A non-zero code that comes with a message shows that
        // message, and code 0 with a null message still shows the change-failed text.
        if (baseEntity != null && baseEntity.getMsg() != null) {
            ToastHelper.showText(baseEntity.getMsg());
        } else {
            ToastHelper.showResource(R.string.strChangeFail);
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 191, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base failure handling runs before the generic request-failed toast, and no
        // preferences are touched.
        super.onFailure(call, response, e);
        ToastHelper.showResource(R.string.strRequestFailed, 0);
    }
}
