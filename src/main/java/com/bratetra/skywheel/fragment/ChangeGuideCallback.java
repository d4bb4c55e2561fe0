/*
 * Receives the server's answer to the guide-state report sent by ChangeGuideRunnable. onSuccess
 * forwards to onEntity, which takes no action on the reply, and failures go to JsonCallback.
 */
package com.bratetra.skywheel.fragment;

import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.net.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 改变引导状态的回调
 */
class ChangeGuideCallback extends JsonCallback<BaseEntity<Object>> {

    final ChangeGuideRunnable owner;

    ChangeGuideCallback(ChangeGuideRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseEntity<Object> entity, Call call, Response response) {
        onEntity(entity, call, response);
    }

    public void onEntity(BaseEntity<Object> entity, Call call, Response response) {

    }
}
