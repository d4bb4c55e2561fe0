// Stand-in for OkGo 2.x's com.lzy.okgo.request.BaseRequest (params, tag and execute shared by GET and POST).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * execute: callback.onBefore on the calling thread, the call on OkHttp's threads,
 * convertSuccess there too, then checkResult and onSuccess, or onFailure, on the main thread.
 * A network error, a non-2xx status, a bad url or an exception from convertSuccess goes to
 * onFailure; an exception thrown by checkResult or onSuccess is not caught.
 */
public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected Object tag;
    // 同一个 key 可以有多个值；isReplace 为 true（默认）时新值替换旧值
    protected LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * A null key or value is skipped.
     */
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = params.get(key);
            if (values == null) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            if (isReplace == null || isReplace.length == 0 || isReplace[0]) {
                values.clear();
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /**
     * 根据 url 和参数生成 OkHttp 的请求
     */
    protected abstract okhttp3.Request.Builder generateRequest();

    public <T> void execute(final AbsCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onBefore may still add params, so the request is built after it
        callback.onBefore(this);
        Call call;
        try {
            call = OkGo.getOkHttpClient().newCall(generateRequest().tag(tag).build());
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(null, null, e);
                }
            });
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final T data;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + call.request().url());
                    }
                    data = callback.convertSuccess(response);
                } catch (final Exception e) {
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(call, response, e);
                        }
                    });
                    return;
                }
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback.checkResult(data, call, response)) {
                            callback.onSuccess(data, call, response);
                        }
                    }
                });
            }
        });
    }
}
