// Stand-in for UMeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (the share targets).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    // 微信好友
    WEIXIN,
    // 微信朋友圈
    WEIXIN_CIRCLE
}
