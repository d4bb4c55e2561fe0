/*
 * Waits for the home list's item at adapter position 2 to exist. It then builds a ShowcaseView
 * that highlights that item with a BleachedShowcaseDrawer, stores it in the fragment's
 * showcaseView, adds the guide image, and shows it. While the item is missing, it reposts itself
 * every 100 ms with no retry limit.
 */
package com.bratetra.skywheel.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.ViewUtil;
import com.bratetra.skywheel.view.cling.BleachedShowcaseDrawer;

/**
 * 引导
 */
class GuideShowcaseRunnable implements Runnable {

    final ChangeGuideRunnable owner;
    final RecyclerView recyclerView;
    final ImageView guideView;

    GuideShowcaseRunnable(ChangeGuideRunnable owner, RecyclerView recyclerView, ImageView guideView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.guideView = guideView;
    }

    @Override
    public void run() {

        // A null holder means position 2 is not bound yet, for example while the list is still
        // empty.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(2);
        if (holder == null) {
            //第三项还没有布局好，稍后重试
            recyclerView.postDelayed(this, 100L);
        } else {
            LogUtil.log(holder.itemView, ViewUtil.getViewLocation(holder.itemView));
            LogUtil.log(holder.itemView.getWidth(), holder.itemView.getHeight(), guideView.getMeasuredHeight());
            owner.homeFragment.showcaseView = new ShowcaseView.Builder(owner.homeFragment.getActivity())
                    .setTarget(new ViewTarget(holder.itemView))
                    .hideOnTouchOutside()
                    .setShowcaseDrawer(new BleachedShowcaseDrawer(owner.homeFragment.getResources(), owner.homeFragment.getActivity().getTheme(), holder.itemView))
                    .setStyle(R.style.TextAppearance_ShowcaseView_Detail)
                    .build();
            owner.homeFragment.showcaseView.addView(guideView);
            owner.homeFragment.showcaseView.show();
            // The delay lets the image get a measured height before GuideImageLayoutRunnable uses
            // it for the margin.
            guideView.postDelayed(new GuideImageLayoutRunnable(this, holder), 100L);
        }
    }
}
