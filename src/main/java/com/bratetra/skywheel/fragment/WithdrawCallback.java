/*
 * Handles the server's reply to a withdraw request made from the home page. Code 0 opens
 * WithdrawActivity. Otherwise a reply with a non-empty message selects an action by its code.
 * codeNeedUserInfo opens the user info screen. codeNeedBindWechat opens WanNengWebActivity with
 * the withdraw type when WeChat is installed, and shows a toast when it is not. Any other code
 * shows the server's message. A null reply, an empty message or a failed request shows the generic
 * request-failed toast.
 */
package com.bratetra.skywheel.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.UserMsgInfoActivity;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.activity.WithdrawActivity;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.AppInstallChecker;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

public class WithdrawCallback extends JsonCallback<BaseEntity<BaseBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MainHomeFragment mainHomeFragment;

    WithdrawCallback(MainHomeFragment mainHomeFragment) {
        this.mainHomeFragment = mainHomeFragment;
    }

    @Override
    public void onSuccess(BaseEntity<BaseBean> entity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{entity, call, response}, this, changeQuickRedirect, false, 455, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleWithdraw(entity, call, response);
    }

    public void handleWithdraw(BaseEntity<BaseBean> baseEntity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{baseEntity, call, response}, this, changeQuickRedirect, false, 453, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        // Code 0 goes straight to the withdraw screen and returns; the code and message are only
        // logged.
        if (baseEntity != null && baseEntity.getCode() == 0) {
            int code = baseEntity.getCode();
            String msg = baseEntity.getMsg();
            this.mainHomeFragment.startActivity(new Intent(this.mainHomeFragment.getActivity(), WithdrawActivity.class));
            LogUtil.log("绑定微信成功后返回值提现状态点访问后台结果。。。。", code);
            LogUtil.log("绑定微信成功后返回值提现状态点访问后台结果。。。。", msg);
            return;
        }
        LogUtil.log("绑定微信成功后返回值提现状态点访问后台结果111。。。。");
        // With no reply or an empty message the code is not examined, and a generic failure toast
        // is shown.
        if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getMsg())) {
            int code = baseEntity.getCode();
            // codeNeedUserInfo opens the user info screen.
            if (code == AppConstants.codeNeedUserInfo) {
                // Only this screen is opened; the withdraw request is not repeated after the user
                // info is filled in.
                this.mainHomeFragment.startActivity(new Intent(this.mainHomeFragment.getActivity(), UserMsgInfoActivity.class));
            } else if (code == AppConstants.codeNeedBindWechat) {
                if (AppInstallChecker.isWeChatInstalled(this.mainHomeFragment.getActivity())) {
                    Intent intent = new Intent(this.mainHomeFragment.getActivity(), WanNengWebActivity.class);
                    // The extra holds withdrawType under typeKey for the opened screen to read.
                    intent.putExtra(AppConstants.typeKey, AppConstants.withdrawType);
                    this.mainHomeFragment.startActivity(intent);
                    return;
                }
                ToastHelper.showResource(R.string.strUnInstallWechat);
            } else {
                // Any other non-zero code shows the server's own text as a toast.
                ToastHelper.showText(baseEntity.getMsg());
            }
        } else {
            ToastHelper.showResource(R.string.strRequestFailed);
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 454, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFailure(call, response, e);
        LogUtil.log("类目列表失败失败失败失败失败失败。。。。", "");
        // A failed request ends with the same generic toast as a reply that has no message, and no
        // screen is opened.
        ToastHelper.showResource(R.string.strRequestFailed);
    }
}
