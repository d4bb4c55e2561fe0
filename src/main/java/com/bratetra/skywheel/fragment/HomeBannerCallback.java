/*
 * Handles the startup popup reply and records in MainActivity.initialized whether the popup flow
 * is over. The data is stored in bannerBean, then popup_type chooses the update dialog, the
 * activity dialog or the notice dialog, and each of these sets initialized to false. An unknown
 * type, an error reply or a network failure sets it to true.
 */
package com.bratetra.skywheel.fragment;

import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.HomeBannerBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.dialog.DialogUpdateApp;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页banner
 */
class HomeBannerCallback extends JsonCallback<BaseEntity<HomeBannerBean>> {

    final MainHomeFragment homeFragment;

    HomeBannerCallback(MainHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(BaseEntity<HomeBannerBean> entity, Call call, Response response) {
        onHomeBannerEntity(entity, call, response);
    }

    public void onHomeBannerEntity(BaseEntity<HomeBannerBean> entity, Call call, Response response) {
        LogUtil.log("更新提示升级成功。。。。", "");
        if (entity != null && entity.getCode() == 0 && entity.data != null) {
            LogUtil.log("更新提示升级1111111。。。。", entity.data.getPopup_type());
            homeFragment.bannerBean = entity.data;
            // bannerBean is already saved here. With a null llDataHome, no dialog is shown and
            // initialized keeps its earlier value.
            if (null == homeFragment.llDataHome) {
                return;
            }
            // An update popup with type 0 skips the update dialog and is tested against the
            // later branches instead.
            if (homeFragment.bannerBean.getPopup_type() == AppConstants.popupTypeUpdate && homeFragment.bannerBean.getType() != 0) {
                // If the activity is finishing, neither the dialog nor initialized changes.
                if (!homeFragment.getActivity().isFinishing()) {
                    homeFragment.updateDialog = new DialogUpdateApp(homeFragment.getActivity(), homeFragment, homeFragment.bannerBean);
                    homeFragment.updateDialog.show();
                    MainActivity.initialized = false;
                }
            } else if (homeFragment.bannerBean.getPopup_type() == AppConstants.popupTypeActive) {
                // is_start becomes activeType and url becomes activeText. HomeShareDialogListener
                // reads both later to choose its cancel action.
                homeFragment.activeType = homeFragment.bannerBean.getIs_start();
                homeFragment.activeText = homeFragment.bannerBean.getUrl();
                homeFragment.showActiveDialog(homeFragment.bannerBean.getName());
                MainActivity.initialized = false;
            } else if (homeFragment.bannerBean.getPopup_type() == AppConstants.popupTypeNotice) {
                homeFragment.showNoticeDialog();
                MainActivity.initialized = false;
            } else {
                // A popup type that matches none of the branches, including an update with type 0,
                // counts as finished.
                MainActivity.initialized = true;
            }
        } else {
            MainActivity.initialized = true;
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        // Marking the flow finished on failure keeps a failed request from leaving initialized
        // false.
        super.onFailure(call, response, e);
        MainActivity.initialized = true;
    }
}
