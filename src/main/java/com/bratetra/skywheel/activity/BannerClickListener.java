/*
 * Dispatches a banner tap using the share data that ApprenticeShareCallback stored on the activity
 * before it attached this listener.
 */
package com.bratetra.skywheel.activity;

import android.text.TextUtils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BannerBean;
import com.bratetra.skywheel.util.AppInstallChecker;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.ShareUtil;
import com.bratetra.skywheel.util.UrlRouter;
import com.bratetra.skywheel.toast.ToastHelper;

import java.util.List;

/**
 * Acts on a banner click by its type. 1 and 2 share via WeChat, 3 copies a link, 4 opens the
 * face-to-face page. Any other type opens the banner's own url.
 */
public class BannerClickListener implements com.youth.banner.listener.OnBannerListener {

    /**
     * Callback that created this listener; its activity field supplies the share text, url, image
     * and the copy and open helpers.
     */
    final ApprenticeShareCallback host;
    /**
     * Same list that was passed to the banner's setImages, so a tap position is a valid index into
     * it.
     */
    final List<BannerBean> banners;

    @Override
    public void OnBannerClick(int position) {
        // The types are tested in order and the first match wins; types 1 to 4 never reach the url
        // fallback.
        if(banners.get(position).getType()==1){
            // Both share types need WeChat; without it, only a toast is shown and nothing is
            // shared.
            if(AppInstallChecker.isWeChatInstalled(host.activity)){
                ShareUtil.share(host.activity,
                        host.activity.shareTitle,
                        host.activity.shareSummary,
                        host.activity.shareImage,
                        host.activity.shareUrl,
                        0);
            }else {
                ToastHelper.showResource(R.string.strUnInstallWechat);
            }
        }else if(banners.get(position).getType()==2){
            if(AppInstallChecker.isWeChatInstalled(host.activity)){
                // Differs from type 1 only in passing circleUrl instead of shareUrl, and 1
                // instead of 0 as the last argument.
                ShareUtil.share(host.activity,
                        host.activity.shareTitle,
                        host.activity.shareSummary,
                        host.activity.shareImage,
                        host.activity.circleUrl,
                        1);
            }else {
                ToastHelper.showResource(R.string.strUnInstallWechat);
            }
        }else if(banners.get(position).getType()==3){
            // Copies the title and url joined with no separator; for example, title T and url U
            // give TU.
            host.activity.copyText(host.activity.shareTitle+host.activity.shareUrl);
        }else if(banners.get(position).getType()==4){
            host.activity.openFaceToFace();
        }else if(!TextUtils.isEmpty(banners.get(position).getUrl())){
            LogUtil.log("banner的url......",banners.get(position).getUrl());
            UrlRouter.openUrl(banners.get(position).getUrl(),false,host.activity);
        }
    }

    BannerClickListener(ApprenticeShareCallback host, List<BannerBean> banners){
        this.host = host;
        this.banners = banners;
    }
}
