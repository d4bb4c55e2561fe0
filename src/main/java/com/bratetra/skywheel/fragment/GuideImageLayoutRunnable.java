/*
 * Places the guide image inside the shown showcase after it has been measured. The image is
 * centred horizontally, and its top margin puts its bottom 50 pixels above the highlighted item.
 */
package com.bratetra.skywheel.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.bratetra.skywheel.util.ViewUtil;

/**
 * 引导图片的布局
 */
class GuideImageLayoutRunnable implements Runnable {

    final GuideShowcaseRunnable owner;
    final RecyclerView.ViewHolder holder;

    GuideImageLayoutRunnable(GuideShowcaseRunnable owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {

        // The cast requires the image to hold RelativeLayout params once it is added to the
        // showcase.
        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) owner.guideView.getLayoutParams();
        ivParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Example: an item top at y=800 and an image height of 300 give a topMargin of
        // 800-300-50=450.
        ivParams.topMargin = ViewUtil.getCachedViewLocation(holder.itemView).y - owner.guideView.getMeasuredHeight() - 50;
        owner.guideView.setLayoutParams(ivParams);
    }
}
