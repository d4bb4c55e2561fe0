// Stand-in for youth Banner's com.youth.banner.listener.OnBannerListener (a page was clicked).
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * @param position index into the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
