/*
 * Opens the link of the small home banner when its image is tapped. The URL comes from the entity
 * captured when the banner loaded, and the activity comes from the owning callback's fragment.
 */
package com.bratetra.skywheel.fragment;

import android.text.TextUtils;
import android.view.View;

import com.bratetra.skywheel.bean.BannerHomeSmallBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.util.UrlRouter;

/**
 * banner点击事件
 */
class BannerClickListener implements View.OnClickListener {

    final BannerSmallCallback owner;
    final BaseEntity<BannerHomeSmallBean> entity;

    BannerClickListener(BannerSmallCallback owner, BaseEntity<BannerHomeSmallBean> entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {

        // An empty or null URL makes the tap do nothing.
        if (!TextUtils.isEmpty(entity.data.getUrl())) {
            UrlRouter.openUrl(entity.data.getUrl(), false, owner.homeFragment.getActivity());
        }
    }
}
