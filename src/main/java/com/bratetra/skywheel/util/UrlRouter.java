/*
 * Routes an address supplied by the backend to a screen. Web addresses open in WanNengWebActivity,
 * shiwen-scheme addresses map to in-app pages, and other valid-looking URLs go to the system
 * through ACTION_VIEW. openUrl chooses by scheme and passes internal addresses to
 * handleInternalUrl, which stores the login page type in SharedPrefUtil before opening the login
 * screen.
 */
package com.bratetra.skywheel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.bratetra.skywheel.activity.ApprenticeShareActivity;
import com.bratetra.skywheel.activity.MainActivity;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.guide.LoginOrRegisterActivity;

public class UrlRouter {

    /**
     * @param uri    后台返回的跳转地址
     */
    public static void openUrl(String uri, boolean isReturn, Context context) {
        // uri must not be null. Trimming first keeps surrounding whitespace out of both the parsed
        // scheme and the address passed on.
        String url = uri.trim();
        Uri parsedUri = Uri.parse(url);
        String scheme = parsedUri.getScheme();
        LogUtil.log("wap界面的schema。。。", scheme);
        // The scheme comparison is case-sensitive. A string with no scheme gives a null scheme,
        // which matches neither literal.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // 标准的http or https返回的url
            Intent intent = new Intent(context, WanNengWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("isReturn", isReturn);
            context.startActivity(intent);
        } else if ("shiwen".equals(scheme)) {//内部连接
            handleInternalUrl(url, context);
        } else if (Patterns.WEB_URL.matcher(url).matches()
                || URLUtil.isValidUrl(url)) {
            // Reached only for other schemes or none. An address that fails both checks is dropped
            // and no activity is started.
            Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转内部连接
     */
    public static boolean handleInternalUrl(String url, Context context) {
        // Returns true for any address with scheme shiwen and host sw.com, even when the path
        // matches no branch below. Otherwise it returns false without starting anything.
        boolean result = false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        LogUtil.log("parseJrbkparseJrbkparseJrbkparseJrbk....", scheme);
        if ("shiwen".equals(scheme)
                && "sw.com".equals(host)) {
            String path = uri.getPath();
            LogUtil.log("url的路劲路劲。。。", path);
            // Paths are compared exactly, so a trailing slash or a different case falls through.
            // The close path casts context to Activity and so needs an Activity context.
            if ("/login".equals(path)) {
                Intent intent = new Intent(context, LoginOrRegisterActivity.class);
                // The login type is stored before LoginOrRegisterActivity starts, so that screen
                // can read which page to show.
                SharedPrefUtil.putInt(AppConstants.loginTypePageKey, AppConstants.loginTypeLogin);
                context.startActivity(intent);
            } else if ("/close".equals(path)) {
                //关闭当前页面
                ((Activity)context).finish();
            } else if ("/invite_apprentice".equals(path)) {
                // Inviting needs a logged-in user; without one, the user goes to the login screen
                // with the same stored page type.
                boolean isLogin = UserManager.getInstance().isLoggedIn();
                if (isLogin) {
                    Intent intent = new Intent(context, ApprenticeShareActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginOrRegisterActivity.class);
                    SharedPrefUtil.putInt(AppConstants.loginTypePageKey, AppConstants.loginTypeLogin);
                    context.startActivity(intent);
                }
            }else if ("/articleList".equals(path)){
                Intent intent = new Intent(context, MainActivity.class);
                // tab_index 0 asks MainActivity to show its first tab.
                intent.putExtra("tab_index", 0);
                context.startActivity(intent);
            }

            result = true;
        }
        return result;
    }
}
