/*
 * Reports the result of an article share started through the Umeng share SDK. Success and
 * cancellation show fixed resource strings, an error shows its message, and onStart does nothing.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.toast.ToastHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ArticleShareListener implements UMShareListener {
    final AirticleDetailActivity activity;

    ArticleShareListener(AirticleDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastHelper.showResource(R.string.strShareSuccess);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Shows the throwable's own message rather than a fixed resource string.
        ToastHelper.showTextWithDuration(throwable.getMessage(), 0, 17);
    }


    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastHelper.showResource(R.string.strShareCancel);
    }
}
