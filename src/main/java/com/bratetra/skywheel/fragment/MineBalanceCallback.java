/*
 * Handles the result of the request that loads MainMineFragment's balance and profile data. On a
 * response with code 0 it fills the balance and disciple-count views and stores the withdraw tip
 * and the user's profile fields in shared preferences. It also replaces the global share-app list
 * and share mode. A missing response, a non-zero code or a transport failure switches the fragment
 * to its no-network state instead.
 */
package com.bratetra.skywheel.fragment;

import com.alibaba.fastjson.JSON;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.MineMyBalanceBean;
import com.bratetra.skywheel.constant.AnalyticsReporter;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.ShareUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;

import okhttp3.Response;
import okhttp3.Call;

public class MineBalanceCallback extends JsonCallback<BaseEntity<MineMyBalanceBean>> {

    final MainMineFragment mineFragment;

    MineBalanceCallback(MainMineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    /**
     * Delegates directly to updateMineInfo, which holds all the success handling.
     */
    @Override
    public void onSuccess(BaseEntity<MineMyBalanceBean> o, Call call, Response response) {
        updateMineInfo(o, call, response);
    }

    public void updateMineInfo(BaseEntity<MineMyBalanceBean> body, Call call, Response response) {

        // When this bound view of the fragment is null, the whole response is dropped, so no view,
        // preference or share setting is touched.
        if (mineFragment.llWithdrawAllGone != null) {
            if (body != null && body.getCode() == 0) {
                // A true first argument puts the fragment back into its data state before the
                // views are filled.
                mineFragment.updateNoDataState(true, "", 0);
                mineFragment.tvMyBalance.setText(body.data.getMoney());
                mineFragment.tvMyDisciples.setText(body.data.getStudentNum());
                SharedPrefUtil.putString(AppConstants.userWithdrawTipKey, body.data.getTip());

                LogUtil.log("我的界面我的余额。。。", body.data.getMoney());
                LogUtil.log("我的界面我的徒儿。。。", body.data.getStudentNum());
                LogUtil.log("我的界面个人信息界面提示语。。。", body.data.getTip());

                // The user object is handed to UserManager as a whole, and its fields are also
                // written one by one to separate preference keys below.
                UserManager.getInstance().saveUserInfo(body.data.getUser());
                //返回参数之后，把生日、QQ号、真实姓名、性别、手机号、昵称，都保存起来。
                SharedPrefUtil.putString(AppConstants.userBirthdayKey, body.data.getUser().getBirthday());
                SharedPrefUtil.putString(AppConstants.userQqKey, body.data.getUser().getQq());
                SharedPrefUtil.putString(AppConstants.userRealNameKey, body.data.getUser().getRealname());
                SharedPrefUtil.putString(AppConstants.userSexKey, body.data.getUser().getSex());
                SharedPrefUtil.putString(AppConstants.userPhoneKey, body.data.getUser().getPhone());
                SharedPrefUtil.putString(AppConstants.userNicknameKey, body.data.getUser().getNickname());

                AnalyticsReporter.logMessage("获取分享app:%s,分享类型:%s", JSON.toJSONString(body.data.getShare_app()), body.data.getShareType());
                // shareApps is a static list shared across the app; each answer replaces it.
                ShareUtil.shareApps.clear();
                ShareUtil.shareApps.addAll(body.data.getShare_app());
                // The share mode is replaced together with the list, so both always come from the
                // same response.
                ShareUtil.shareMode = body.data.getShareType();

            } else {
                mineFragment.updateNoDataState(false, "", mineFragment.noNetType);//网络不通
            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        // The base class's failure handling runs first, then the fragment shows the same
        // no-network state as a non-zero code.
        super.onFailure(call, response, e);
        mineFragment.updateNoDataState(false, "", mineFragment.noNetType);//网络不通

    }


}
