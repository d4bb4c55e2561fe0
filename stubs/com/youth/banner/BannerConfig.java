// Stand-in for youth Banner's com.youth.banner.BannerConfig (the setBannerStyle values).
package com.youth.banner;

public class BannerConfig {
    // 不显示指示器
    public static final int NOT_INDICATOR = 0;
    // 圆点指示器
    public static final int CIRCLE_INDICATOR = 1;
}
