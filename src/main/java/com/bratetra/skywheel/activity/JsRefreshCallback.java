/*
 * Receives the result of a JavaScript call made from the web activity and passes it to
 * refreshPage, which only logs it; no page or activity state changes here.
 */
package com.bratetra.skywheel.activity;

import android.webkit.ValueCallback;

import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName: JsRefreshCallback
 * @Description: 调用js的回调
 */
public class JsRefreshCallback implements ValueCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WanNengWebActivity activity;

    JsRefreshCallback(WanNengWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(Object value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 215, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires the delivered value to be a String or null; any other type throws
        // ClassCastException before refreshPage runs.
        refreshPage((String) value);
    }

    /**
     * 调用js方法回调信息
     */
    public void refreshPage(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 214, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log("刷新数据的js......", value);
    }
}
