// Stand-in for OkGo's com.lzy.okgo.request.PostRequest (params go into a form body).
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder generateRequest() {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                bodyBuilder.add(entry.getKey(), value);
            }
        }
        return new Request.Builder().url(url).post(bodyBuilder.build());
    }
}
