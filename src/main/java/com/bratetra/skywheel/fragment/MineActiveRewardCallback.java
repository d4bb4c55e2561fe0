/*
 * Handles the reward reply for the mine page's activity dialog. Progress is hidden on every
 * result. Code-0 data goes to activeDialog.showReward. A rejected reply toasts the server message,
 * and a null entity or a network failure toasts the generic failure text.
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
 * 我的页面的活动奖励
 */
class MineActiveRewardCallback extends JsonCallback<BaseEntity<ActiveRewardBean>> {

    final MainMineFragment mineFragment;

    MineActiveRewardCallback(MainMineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onSuccess(BaseEntity<ActiveRewardBean> entity, Call call, Response response) {
        onActiveRewardEntity(entity, call, response);
    }

    public void onActiveRewardEntity(BaseEntity<ActiveRewardBean> entity, Call call, Response response) {
        // Progress is hidden before the checks, so every reply clears it.
        mineFragment.hideProgress();
        if (entity != null && entity.getCode() == 0 && entity.data != null) {
            ActiveRewardBean bean = entity.data;
            // With no dialog, or with a finishing activity, the reward data is dropped without a
            // message.
            if (null != mineFragment.activeDialog && !mineFragment.getActivity().isFinishing()) {
                mineFragment.activeDialog.showReward(bean);
            }
        } else {
            if (entity != null) {
                ToastHelper.showText(entity.getMsg());
            } else {
                ToastHelper.showResource(R.string.strRequestFailed);
            }
        }
    }


    @Override
    public void onFailure(Call call, Response response, Exception e) {
        // After a network failure, progress is hidden and the generic failure text is always
        // shown.
        super.onFailure(call, response, e);
        mineFragment.hideProgress();
        ToastHelper.showResource(R.string.strRequestFailed);
    }
}
