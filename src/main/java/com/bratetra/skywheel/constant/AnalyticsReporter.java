/*
 * Sends analytics events as form posts. The two helpers build a message string and pass it to
 * postAnalytics, which posts type and data parameters to a fixed endpoint with OkGo and hands the
 * response to a new AnalyticsCallback. Each method is first offered to PatchProxy.
 */
package com.bratetra.skywheel.constant;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AnalyticsReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void reportInstalledShare(int code, String data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(code), data}, null, changeQuickRedirect, true, 539, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            // The data parameter is a JSON string: code 7 with data "x" becomes
            // {"code":7,"data":"x"}.
            postAnalytics("INSTALLED_SHARE_APP", new JSONObject().fluentPut("code", code).fluentPut("data", data).toJSONString());
        }
    }

    public static void logMessage(String format, Object... args) {
        if (!PatchProxy.proxy(new Object[]{format, args}, null, changeQuickRedirect, true, 540, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
            // String.format throws when the format does not match its arguments, and it does so
            // before any request is made.
            postAnalytics("LOG", String.format(format, args));
        }
    }

    public static void postAnalytics(String type, String message) {
        if (!PatchProxy.proxy(new Object[]{type, message}, null, changeQuickRedirect, true, 541, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            com.lzy.okgo.OkGo.post("http://api.host.example/user/analytics").params("type", type).params("data", message).execute(new AnalyticsCallback());
        }
    }
}
