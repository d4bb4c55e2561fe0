/*
 * Checks for an active network using the BaseApplication singleton as context, so callers need no
 * Context of their own, and shows a toast when there is none.
 */
package com.bratetra.skywheel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.toast.ToastHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NetworkUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断网络状态，无网给出提示
     *
     * @return
     */
    public static boolean isNetworkAvailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,719,new Class[0],Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean)result.result).booleanValue();
        }
        BaseApplication app = BaseApplication.getInstance();
        // 获得网络状态管理器
        ConnectivityManager connectivityManager = (ConnectivityManager)app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络连接的信息
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        // Only null counts as offline. Any non-null active NetworkInfo returns true, and its
        // connection state is not examined.
        if(activeInfo==null){
            ToastHelper.showText("网络出错，请检查网络");
            return false;
        }
        return true;
    }
}
