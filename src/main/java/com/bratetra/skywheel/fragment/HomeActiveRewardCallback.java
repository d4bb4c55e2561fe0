/*
 * Handles the reward reply for the home page's activity dialog. Progress is hidden on every
 * outcome. A code-0 reply with data goes to activeDialog.showReward. A rejected reply toasts its
 * msg. A null entity or a network failure toasts the generic request-failed text.
 */
package com.bratetra.skywheel.fragment;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.ActiveRewardBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页的活动奖励
 */
class HomeActiveRewardCallback extends JsonCallback<BaseEntity<ActiveRewardBean>> {

    final MainHomeFragment homeFragment;

    HomeActiveRewardCallback(MainHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(BaseEntity<ActiveRewardBean> entity, Call call, Response response) {
        onActiveRewardEntity(entity, call, response);
    }

    public void onActiveRewardEntity(BaseEntity<ActiveRewardBean> entity, Call call, Response response) {
        // Progress is hidden first, so it disappears even when the reply is rejected.
        homeFragment.hideProgress();
        if (entity != null && entity.getCode() == 0 && entity.data != null) {
            ActiveRewardBean bean = entity.data;
            // With no dialog, or with the activity gone or finishing, the reward data is dropped
            // without any message.
            if (null != homeFragment.activeDialog && homeFragment.getActivity() != null && !homeFragment.getActivity().isFinishing()) {
                homeFragment.activeDialog.showReward(bean);
            }
        } else {
            // A non-zero code, or missing data on an entity that is present, shows the server's
            // msg instead of the generic text.
            if (entity != null) {
                ToastHelper.showText(entity.getMsg());
            } else {
                ToastHelper.showResource(R.string.strRequestFailed);
            }
        }
    }


    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        homeFragment.hideProgress();
        ToastHelper.showResource(R.string.strRequestFailed);
    }
}
