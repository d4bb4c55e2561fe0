// Stand-in for OkGo's entry point com.lzy.okgo.OkGo (HTTP requests over OkHttp 3).
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    // 所有请求共用一个 OkHttpClient
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * get请求，参数放在 url 的查询串里
     */
    public static <T> GetRequest get(String url) {
        return new GetRequest(url);
    }

    /**
     * post请求，参数放在表单里
     */
    public static <T> PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
