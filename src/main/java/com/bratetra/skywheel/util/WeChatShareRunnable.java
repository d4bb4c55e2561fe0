/*
 * Sends a prepared WeChat request through the WeChat OpenSDK when run. It then reports whether
 * sendReq accepted it. The request is read from the static ShareUtil.pendingRequest at run time,
 * so it must be set before this runnable runs.
 */
package com.bratetra.skywheel.util;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 把 ShareUtil 准备好的微信分享请求（pendingRequest）交给微信SDK发送，发送结果交给 finishCallback
 */
public class WeChatShareRunnable implements Runnable {
    /**
     * Used only in the log line. The API object below is created from the activity and appid, not
     * from this package name.
     */
    final String wxPackage;
    final String appid;
    /**
     * Context for createWXAPI. It must stay valid until run() executes.
     */
    final Activity activity;
    /**
     * Optional: a null callback means the send result is dropped.
     */
    final BooleanCallback finishCallback;

    WeChatShareRunnable(String wxPackage, String appid, Activity activity, BooleanCallback finishCallback) {
        this.wxPackage = wxPackage;
        this.appid = appid;
        this.activity = activity;
        this.finishCallback = finishCallback;
    }

    @Override
    public void run() {
        LogUtil.log("微信分享的应用。。。", wxPackage, appid);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        // The app id is registered before sending, on the same API object that sends the request.
        api.registerApp(appid);
        // sendReq returns whether the SDK accepted the request, not whether the user finished the
        // share.
        boolean sent = api.sendReq(ShareUtil.pendingRequest);
        if (finishCallback != null) {
            finishCallback.onResult(sent);
        }
    }
}
