/*
 * Starts the one-time home guide. It clears MainActivity.readyToRun and posts is_guide=0 to the
 * changeGuide endpoint. It then builds the guide image and, 100 ms later, passes it with the first
 * child page's RecyclerView to GuideShowcaseRunnable.
 */
package com.bratetra.skywheel.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.MainActivity;
import com.lzy.okgo.OkGo;

/**
 * 上报首页引导状态并显示首页引导
 */
class ChangeGuideRunnable implements Runnable {

    final MainHomeFragment homeFragment;

    ChangeGuideRunnable(MainHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        //首页的引导只显示一次：之后重新加载频道不再显示
        MainActivity.readyToRun = false;
        OkGo.post("http://api.app.example/User/changeGuide")
                .params("is_guide", 0)
                .execute(new ChangeGuideCallback(this));
        // The first entry of fragments is cast to MainHomeChildFragment; any other type throws
        // ClassCastException.
        final RecyclerView rv_main = ((MainHomeChildFragment) homeFragment.fragments.get(0)).getRecyclerView();
        final ImageView iv_guide = new ImageView(homeFragment.getActivity());
        iv_guide.setImageResource(R.mipmap.img_guide);
        rv_main.postDelayed(new GuideShowcaseRunnable(this, rv_main, iv_guide), 100L);
    }
}
