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
 * Acts on a banner click by its type. 1 and 2 share via WeChat, 3 copies a link, 4 opens the scan
 * dialog. Any other type opens the banner's own url.
 */
public class BannerClickListener implements com.youth.banner.listener.OnBannerListener {

    final ApprenticeShareCallback host;
    final List banners;

    @Override
    public void OnBannerClick(int position) {
        if(((BannerBean) banners.get(position)).getType()==1){
            // Without WeChat installed, types 1 and 2 show a toast instead of sharing.
            if(AppInstallChecker.isWeChatInstalled(host.activity)){
                ShareUtil.share(host.activity,
                        host.activity.baseUrl,
                        host.activity.shareTitle,
                        host.activity.shareContent,
                        host.activity.linkPath,
                        0);
            }else {
                ToastHelper.showResource(R.string.strUnInstallWechat);
            }
        }else if(((BannerBean) banners.get(position)).getType()==2){
            if(AppInstallChecker.isWeChatInstalled(host.activity)){
                // Differs from type 1 only in passing shareImage instead of linkPath, and 1
                // instead of 0 as the last argument.
                ShareUtil.share(host.activity,
                        host.activity.baseUrl,
                        host.activity.shareTitle,
                        host.activity.shareContent,
                        host.activity.shareImage,
                        1);
            }else {
                ToastHelper.showResource(R.string.strUnInstallWechat);
            }
        }else if(((BannerBean) banners.get(position)).getType()==3){
            host.activity.copyText(host.activity.baseUrl+host.activity.linkPath);
        }else if(((BannerBean) banners.get(position)).getType()==4){
            host.activity.ShowScanDialog();
        }else if(!TextUtils.isEmpty(((BannerBean) banners.get(position)).getUrl())){
            LogUtil.log("banner的url......",((BannerBean) banners.get(position)).getUrl());
            UrlRouter.openUrl(((BannerBean) banners.get(position)).getUrl(),false,host.activity);
        }
    }

    BannerClickListener(ApprenticeShareCallback host, List banners){
        this.host = host;
        this.banners = banners;
    }
}
