/*
 * Handles the result of an analytics upload. On success it logs a fixed message; on failure it
 * runs the parent failure handling and then logs the exception. Each method first passes its
 * arguments to PatchProxy, together with changeQuickRedirect and the method's own index, and runs
 * its body only when the returned result is not marked supported.
 */
package com.bratetra.skywheel.constant;

import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.InitDataBean;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

public final class AnalyticsCallback extends JsonCallback<BaseEntity<InitDataBean>> {
    /**
     * Static hook passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    AnalyticsCallback() {
    }

    @Override
    public void onSuccess(BaseEntity<InitDataBean> body, Call call, Response response) {
        if (!PatchProxy.proxy(new Object[]{body, call, response}, this, changeQuickRedirect, false, 544, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            // Success is handed to a separately proxied method, so either step can be taken over
            // on its own.
            handleUploadSuccess(body, call, response);
        }
    }

    public void handleUploadSuccess(BaseEntity<InitDataBean> body, Call call, Response response) {
        if (!PatchProxy.proxy(new Object[]{body, call, response}, this, changeQuickRedirect, false, 542, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            LogUtil.log("上传成功成功");
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (!PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 543, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            super.onFailure(call, response, e);
            LogUtil.log(e);
        }
    }
}
