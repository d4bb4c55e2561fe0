/*
 * Receives the apprentice-share reply for ApprenticeShareActivity and writes the results straight
 * into that activity's fields and views. A successful reply is one that is non-null, has code 0
 * and has non-null data. It stores the share url, title, summary, image, circle url and the whole
 * bean on the activity, then fills or hides the banner, the reward grid and the tip list. Any
 * other reply, and any transport failure, switches the detail view to the no-network state.
 * BannerClickListener later reads the stored share fields when a banner is tapped.
 */
package com.bratetra.skywheel.activity;

import android.view.View;

import com.bratetra.skywheel.adapter.ApprenticeRewardAdapter;
import com.bratetra.skywheel.adapter.InviteApprentRvAdapter;
import com.bratetra.skywheel.bean.ApprenticeShareBean;
import com.bratetra.skywheel.bean.BannerBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.GlideImageLoader;
import com.bratetra.skywheel.util.LogUtil;

import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

/**
 * 分享数据回调函数
 */
public class ApprenticeShareCallback extends JsonCallback<BaseEntity<ApprenticeShareBean>> {

    /**
     * Activity whose fields and views this callback fills.
     */
    final ApprenticeShareActivity activity;

    ApprenticeShareCallback(ApprenticeShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEntity<ApprenticeShareBean> o, Call call, Response response) {
        // Delegates to handleShareInfo, so the same handling can also be called with a bean that
        // is already parsed.
        handleShareInfo(o, call, response);
    }

    public void handleShareInfo(BaseEntity<ApprenticeShareBean> bean, Call call, Response response){
        // Loading is hidden first on every path, before the reply is checked.
        activity.hideLoading();
        if(bean!=null&&bean.getCode()==0&&bean.data!=null){
            activity.updateDetailState(true,"",0,0);
            // If the banner view is null, nothing below runs, so none of the share fields are
            // stored either.
            if(null!=activity.bannerInviteApprentice){
                activity.shareUrl = bean.data.getShareData().getUrl();
                activity.shareTitle = bean.data.getShareData().getTitle();
                activity.shareSummary = bean.data.getShareData().getDescribe();
                activity.shareImage = bean.data.getShareData().getImg();
                activity.circleUrl = bean.data.getShareData().getPyq();
                activity.shareBean = bean.data;
                // Only the first entry's image url is checked: an empty url there hides the whole
                // banner, even if later entries have images.
                if(bean.data.getBanner().size()>0){
                    if("".equals(bean.data.getBanner().get(0).getImg_url())){
                        activity.bannerInviteApprentice.setVisibility(View.GONE);
                    }else {
                        activity.bannerInviteApprentice.setVisibility(View.VISIBLE);
                        final List<BannerBean> banners = bean.data.getBanner();
                        activity.bannerInviteApprentice.setBannerStyle(1);
                        activity.bannerInviteApprentice.setImageLoader(new GlideImageLoader());
                        activity.bannerInviteApprentice.setImages(banners);
                        activity.bannerInviteApprentice.start();
                        // The listener gets the same list that was passed to setImages, so a tap
                        // position indexes the image that was shown.
                        activity.bannerInviteApprentice.setOnBannerListener(new BannerClickListener(this, banners));
                    }
                }else {
                    activity.bannerInviteApprentice.setVisibility(View.GONE);
                }
                // Each section is shown only when its data has entries, and empty data hides it.
                if(bean.data.getStudentReward().size()>0){
                    ApprenticeRewardAdapter rewardAdapter = new ApprenticeRewardAdapter(activity,bean.data.getStudentReward());
                    activity.gvBanner.setAdapter(rewardAdapter);
                    activity.gvBanner.setVisibility(View.VISIBLE);

                }else {
                    activity.gvBanner.setVisibility(View.GONE);
                }
                // getStudentTip returns an array, so length is used here instead of size.
                if(bean.data.getStudentTip().length>0){
                    InviteApprentRvAdapter adapter = new InviteApprentRvAdapter(bean.data.getStudentTip(),activity);
                    activity.rvInvate.setAdapter(adapter);
                    activity.rvInvate.setVisibility(View.VISIBLE);
                }else {
                    activity.rvInvate.setVisibility(View.GONE);
                }
            }
        }else {
            // A null body, a non-zero code or null data all lead to the no-network state.
            activity.updateDetailState(false,"",activity.noNetState,0);
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        // Logs the exception, then repeats the failure branch of handleShareInfo.
        LogUtil.log(e);
        activity.hideLoading();
        activity.updateDetailState(false,"",activity.noNetState,0);
    }
}
