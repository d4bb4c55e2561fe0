/*
 * Handles the reply for the small banner in the lower-right corner of the home page, and shows or
 * hides the fragment's ivBannerHomeSmall image. A reply with code 0, data, and is_banner other
 * than 0 makes the view visible. If there is an icon, it is loaded through Glide with full disk
 * caching and gets a BannerClickListener. Every other reply hides the view.
 */
package com.bratetra.skywheel.fragment;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bratetra.skywheel.bean.BannerHomeSmallBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页右下角小banner的回调
 */
class BannerSmallCallback extends JsonCallback<BaseEntity<BannerHomeSmallBean>> {

    final MainHomeFragment homeFragment;


    BannerSmallCallback(MainHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(BaseEntity<BannerHomeSmallBean> entity, Call call, Response response) {
        onBannerEntity(entity, call, response);
    }

    public void onBannerEntity(BaseEntity<BannerHomeSmallBean> entity, Call call, Response response) {

        // A null image view ends the method before the entity is looked at.
        if (homeFragment.ivBannerHomeSmall == null) {
            return;
        }
        if (entity != null && entity.data != null && entity.getCode() == 0) {
            if (entity.data.getIs_banner() == 0) {
                homeFragment.ivBannerHomeSmall.setVisibility(View.GONE);
            } else {
                homeFragment.ivBannerHomeSmall.setVisibility(View.VISIBLE);
                // With an empty icon the view is still made visible, but it gets no image and no
                // new click listener.
                if (!TextUtils.isEmpty(entity.data.getIcon())) {
                    LogUtil.log("首页右下角的banner。。。", entity.data.getIcon());
                    Glide.with(homeFragment.getActivity()).load(entity.data.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate().into(homeFragment.ivBannerHomeSmall);
                    homeFragment.ivBannerHomeSmall.setOnClickListener(new BannerClickListener(this, entity));
                }
            }
        } else {
            homeFragment.ivBannerHomeSmall.setVisibility(View.GONE);
        }
    }

    /**
     * A network failure leaves the view's visibility unchanged.
     */
    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
    }

}
