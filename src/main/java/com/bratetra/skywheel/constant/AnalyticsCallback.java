package com.bratetra.skywheel.constant;

import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.InitDataBean;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.ba;
import okhttp3.h;

/**
 * Outcomes of analytics uploads are only logged. Nothing is retried or stored.
 */
public final class AnalyticsCallback extends JsonCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor is package-private, so only classes in this package create it.
     */
    AnalyticsCallback() {
    }

    @Override
    public void onSuccess(Object body, h call, ba response) {
        if (!PatchProxy.proxy(new Object[]{body, call, response}, this, changeQuickRedirect, false, 544, new Class[]{Object.class, h.class, ba.class}, Void.TYPE).isSupported) {
            // The cast requires body to be a BaseEntity. Any other type throws ClassCastException.
            handleUploadSuccess((BaseEntity) body, call, response);
        }
    }

    public void handleUploadSuccess(BaseEntity<InitDataBean> body, h call, ba response) {
        if (!PatchProxy.proxy(new Object[]{body, call, response}, this, changeQuickRedirect, false, 542, new Class[]{BaseEntity.class, h.class, ba.class}, Void.TYPE).isSupported) {
            LogUtil.log(new Object[]{"上传成功成功"});
        }
    }

    @Override
    public void onError(h call, ba response, Exception e) {
        if (!PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 543, new Class[]{h.class, ba.class, Exception.class}, Void.TYPE).isSupported) {
            // The base error handling runs before the exception is logged here.
            super.onError(call, response, e);
            LogUtil.log(e);
        }
    }
}
