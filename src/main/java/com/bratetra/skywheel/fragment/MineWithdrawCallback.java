/*
 * Handles the withdraw-status reply for the mine page and records the code in withdrawStatus. When
 * shouldRefresh is true, the reply also navigates once and clears the flag. Code 0 opens
 * WithdrawActivity. codeNeedUserInfo opens UserMsgInfoActivity. codeNeedBindWechat opens
 * WanNengWebActivity in withdraw mode, or toasts if WeChat is missing. Other codes toast the
 * message.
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提现状态的回调监听
 */
class MineWithdrawCallback extends JsonCallback<BaseEntity<BaseBean>> {

    final MainMineFragment mineFragment;

    MineWithdrawCallback(MainMineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onSuccess(BaseEntity<BaseBean> entity, Call call, Response response) {
        onWithdrawStatus(entity, call, response);
    }

    public void onWithdrawStatus(BaseEntity<BaseBean> entity, Call call, Response response) {

        // A null llWithdrawAllGone ends handling before any field changes, so shouldRefresh stays
        // set.
        if (mineFragment.llWithdrawAllGone == null) {
            return;
        }
        // On success withdrawStatus always becomes 0, because it copies the code just checked.
        // toastMessage keeps the server msg.
        if (entity != null && entity.getCode() == 0) {
            mineFragment.withdrawStatus = entity.getCode();
            mineFragment.toastMessage = entity.getMsg();
            if (mineFragment.shouldRefresh) {
                mineFragment.shouldRefresh = false;
                mineFragment.intent = new Intent(mineFragment.getActivity(), WithdrawActivity.class);
                mineFragment.startActivity(mineFragment.intent);
            }
            LogUtil.log("绑定微信成功后返回值提现状态点访问后台结果。。。。", mineFragment.withdrawStatus);
            LogUtil.log("绑定微信成功后返回值提现状态点访问后台结果。。。。", mineFragment.toastMessage);
        } else {
            LogUtil.log("绑定微信成功后返回值提现状态点访问后台结果111。。。。", mineFragment.shouldRefresh);
            // An error reply with an empty msg is handled like a null entity. withdrawStatus is
            // not updated, shouldRefresh stays set, and the generic failure toast shows.
            if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
                mineFragment.withdrawStatus = entity.getCode();
                // Without shouldRefresh, the error code is only recorded, with no toast and no
                // navigation.
                if (mineFragment.shouldRefresh) {
                    mineFragment.shouldRefresh = false;
                    if (mineFragment.withdrawStatus == AppConstants.codeNeedUserInfo) {
                        mineFragment.intent = new Intent(mineFragment.getActivity(), UserMsgInfoActivity.class);
                        mineFragment.startActivity(mineFragment.intent);
                    } else if (mineFragment.withdrawStatus == AppConstants.codeNeedBindWechat) {
                        if (AppInstallChecker.isWeChatInstalled(mineFragment.getActivity())) {
                            mineFragment.intent = new Intent(mineFragment.getActivity(), WanNengWebActivity.class);
                            mineFragment.intent.putExtra(AppConstants.typeKey, AppConstants.withdrawType);
                            mineFragment.startActivity(mineFragment.intent);
                        } else {
                            ToastHelper.showResource(R.string.strUnInstallWechat);
                        }
                    } else {
                        // Any other error code shows the server message.
                        ToastHelper.showText(entity.getMsg());
                    }
                }
            } else {
                ToastHelper.showResource(R.string.strRequestFailed);
            }

        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        // A failure clears shouldRefresh without any navigation.
        mineFragment.shouldRefresh = false;
        LogUtil.log("类目列表失败失败失败失败失败失败。。。。", "");
        // The failure toast appears only while withdrawStatus is -1. Once any status has been
        // recorded, later failures only log.
        if (mineFragment.withdrawStatus==-1){
            ToastHelper.showResource(R.string.strRequestFailed);
        }
    }
}
