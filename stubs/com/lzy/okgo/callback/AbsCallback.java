// Stand-in for OkGo 2.x's com.lzy.okgo.callback.AbsCallback (the request callback base).
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /**
     * 请求发出之前，在调用 execute 的线程上执行，可以再加参数
     */
    public void onBefore(BaseRequest request) {
    }

    /**
     * 在子线程里把响应转换成 T；抛出的异常交给 onFailure
     */
    public abstract T convertSuccess(Response response) throws Exception;

    /**
     * 主线程；返回 true 才会调用 onSuccess
     */
    public boolean checkResult(T data, Call call, Response response) {
        return true;
    }

    /**
     * 主线程
     */
    public abstract void onSuccess(T t, Call call, Response response);

    /**
     * 主线程；网络错误、非 2xx、转换或处理出错都到这里。call 和 response 可能为 null
     */
    public void onFailure(Call call, Response response, Exception e) {
    }
}
