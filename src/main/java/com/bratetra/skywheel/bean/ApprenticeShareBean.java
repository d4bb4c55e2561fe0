/*
 * Read-only holder for the apprentice share page: share data, a guide flag, share apps, banners,
 * reward notes, tips and poster data, all exposed only through getters.
 */
package com.bratetra.skywheel.bean;

import java.util.List;

/**
 * 收徒分享数据（pupil/getShareInfo）
 */
public class ApprenticeShareBean {
    private ShareDataBean shareData;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean is_guide;
    private List<ProxyApp> share_app;
    private List<BannerBean> banner;
    private List<RewardBeans> studentReward;
    /**
     * The getter returns this array itself, so callers see and can change the same array.
     */
    private String[] studentTip;
    private PosterBean pyqData;

    public ShareDataBean getShareData() {
        return shareData;
    }

    public boolean getIs_guide() {
        return is_guide;
    }

    public List<ProxyApp> getShare_app() {
        return share_app;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<RewardBeans> getStudentReward() {
        return studentReward;
    }

    public String[] getStudentTip() {
        return studentTip;
    }

    public PosterBean getPyqData() {
        return pyqData;
    }

    /**
     * 收徒奖励说明
     */
    public static class RewardBeans {
        private String tip;
        /**
         * The amount is kept as a string and paired with its tip line.
         */
        private String money;

        public String getTip() {
            return tip;
        }

        public String getMoney() {
            return money;
        }
    }
}
