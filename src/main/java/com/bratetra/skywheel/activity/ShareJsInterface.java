/*
 * Exposes a share method to script running in the web activity's page. A logged-out user is sent
 * to the login screen, with the login page type stored first, and the web activity is closed. For
 * a logged-in user, an empty share URL shows a hint. Otherwise shareType 0 copies the content
 * followed by the URL, and types 1 and 2 share through ShareUtil when WeChat is installed. Any
 * other type does nothing.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName: ShareJsInterface
 * @Description: 供网页js调用的分享接口
 */
public class ShareJsInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WanNengWebActivity activity;

    ShareJsInterface(WanNengWebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(String shareUrl, String shareTitle, String shareContent, String imageUrl, int shareType) {
        if (PatchProxy.proxy(new Object[]{shareUrl, shareTitle, shareContent, imageUrl, new Integer(shareType)}, this, changeQuickRedirect, false, 216, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        LogUtil.log("分享的类型。。。", shareType);
        if (UserManager.getInstance().isLoggedIn()) {
            if (TextUtils.isEmpty(shareUrl)) {
                ToastHelper.showResource(R.string.strShareUrl);
            } else {
                if (shareType == 0) {
                    // Example: content "Try it: " with URL "u" copies "Try it: u". A null content
                    // becomes the text "null" through string concatenation.
                    activity.copyText(shareContent + shareUrl);
                } else if (shareType == 1) {
                    //分享到微信
                    if (AppInstallChecker.isWeChatInstalled(activity)) {
                        // The last argument picks the share target: 0 is passed for shareType 1
                        // and 1 for shareType 2. A missing WeChat install shows a toast instead.
                        ShareUtil.share(activity, shareTitle, shareContent, imageUrl, shareUrl, 0);
                    } else {
                        ToastHelper.showResource(R.string.strUnInstallWechat);
                    }
                } else if (shareType == 2) {
                    if (AppInstallChecker.isWeChatInstalled(activity)) {
                        ShareUtil.share(activity, shareTitle, shareContent, imageUrl, shareUrl, 1);
                    } else {
                        ToastHelper.showResource(R.string.strUnInstallWechat);
                    }
                }
            }
        } else {
            // The login page type is saved before the login screen starts, and this web activity
            // then closes.
            Intent intent = new Intent(activity, LoginOrRegisterActivity.class);
            SharedPrefUtil.putInt(AppConstants.loginTypePageKey, AppConstants.loginTypeLogin);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
