/*
 * Exposes a share method to JavaScript in AirticleDetailActivity's web page through
 * @JavascriptInterface. A user who is not logged in gets no share: the login page type is saved,
 * LoginOrRegisterActivity opens and the article screen finishes. For a logged-in user, an empty
 * link stops with a toast, then shareType picks the route. 0 copies the text, 1 calls
 * ShareUtil.share and 2 calls ShareUtil.shareToCircle, and both 1 and 2 run only when WeChat is
 * reported installed.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.guide.LoginOrRegisterActivity;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.AppInstallChecker;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.ShareUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;

/**
 * H5调用分享JsBridge
 */
public class ShareJsBridge {
    final AirticleDetailActivity activity;
    ShareJsBridge(AirticleDetailActivity activity){
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(String shrareLink,String shareTitle,String shareContent,String imageUrl,int shareType){
        LogUtil.log("分享",shrareLink,shareTitle,shareContent,imageUrl,shareType);
        // The login check comes before any argument check, so a logged-out caller is redirected
        // even if the link is empty.
        if (UserManager.getInstance().isLoggedIn()) {
            if (TextUtils.isEmpty(shrareLink)) {
                ToastHelper.showResource(R.string.strShareUrl);
                return;
            }
            // Any shareType other than 0, 1 or 2 falls through with no action and no message.
            if (shareType == 0) {
                // Joins content then link with no separator; for content "Read" and link L the
                // copied text is "Read" followed directly by L.
                activity.copyText(shareContent + shrareLink);
            } else if (shareType == 1) {
                if (AppInstallChecker.isWeChatInstalled(activity)) {
                    ShareUtil.share(activity, shareTitle, shareContent, imageUrl, shrareLink, 0);
                } else {
                    ToastHelper.showResource(R.string.strUnInstallWechat);
                }
            } else if (shareType == 2) {
                if (AppInstallChecker.isWeChatInstalled(activity)) {
                    // The argument order differs from ShareUtil.share: here the link comes first
                    // and the image second.
                    ShareUtil.shareToCircle(activity, shrareLink, imageUrl, shareTitle, shareContent,null);
                } else {
                    ToastHelper.showResource(R.string.strUnInstallWechat);
                }
            }
        } else {
            Intent intent = new Intent(activity, LoginOrRegisterActivity.class);
            // Saved before startActivity so the value is already stored when the login screen is
            // launched.
            SharedPrefUtil.putInt(AppConstants.loginTypePageKey,AppConstants.loginTypeLogin);
            activity.startActivity(intent);
            // Finishing removes the article screen, so it is not left underneath the login screen.
            activity.finish();
        }
    }
}
