/*
 * Runs around each OkGo request. onBefore adds the common parameters, convertSuccess parses the
 * body, and checkResult acts on the BaseBean code before answering true or false. Codes 20000 and
 * 99999 lead to login, 50000 opens a web page, and every other code, or any exception while
 * checking, yields true.
 */
package com.bratetra.skywheel.net.callback;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.google.gson.stream.JsonReader;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.activity.WanNengWebActivity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.util.TimeUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.Call;

/**
 * Subclasses fix T. Requests get the shared fields, bodies are parsed into T with the shared Gson,
 * and checkResult screens server codes before returning.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    /**
     * Robust's hook; PatchProxy consults it at the top of each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onBefore(BaseRequest request) {
        // If a patch handles this call, nothing below runs: neither super.onBefore nor any
        // parameter is added.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 613, new Class[]{BaseRequest.class}, Void.TYPE);
        if (!patchProxyResult.isSupported) {
            super.onBefore(request);
            // super.onBefore runs first, then the same key/value pairs go to request.params on every call;
            // token, uid and clientid are read fresh each time.
            request.params("token", UserManager.getInstance().getToken());
            request.params("app_version", AppConstants.appVersionName);
            request.params("code", AppConstants.commonCode, false);// 不替换：绑定微信时请求自带的 code（微信授权码）在前
            request.params("os", "1");
            request.params("uid", UserManager.getInstance().getUserId());
            request.params("channel", AppConstants.channelName);
            request.params("clientid", SharedPrefUtil.getString(AppConstants.clientIdKey));
            // tmp is the current time divided by 1000 with truncation; for example, 12345678 is
            // sent as "12345".
            request.params("tmp", String.valueOf(TimeUtil.getCurrentTime() / 1000L));
            LogUtil.log("请求的api...", request.getUrl());
            LogUtil.log("请求的参数app_version。。。。。", AppConstants.appVersionName);
            LogUtil.log("请求的参数os。。。。。", "1");
            LogUtil.log("请求的参数uid。。。。。", UserManager.getInstance().getUserId());
            LogUtil.log("请求的参数channel。。。。。", AppConstants.channelName);
            LogUtil.log("请求的参数clientid。。。。。", SharedPrefUtil.getString(AppConstants.clientIdKey));
        }
    }

    @Override
    public T convertSuccess(Response response) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 614, new Class[]{Response.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return (T) patchProxyResult.result;
        }
        // Reads T from the direct superclass's type argument, so the concrete class must extend
        // JsonCallback<X> with X spelled out, as new JsonCallback<BaseEntity<PatchBean>>(){} does;
        // a raw subclass makes this cast throw.
        Type superclassTypeParameter = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = GsonUtil.fromJson(new JsonReader(response.body().charStream()), superclassTypeParameter);
        response.close();
        return data;
    }

    @Override
    public boolean checkResult(T data, Call call, Response response) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data, call, response}, this, changeQuickRedirect, false, 615, new Class[]{Object.class, Call.class, Response.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            // The cast is checked at runtime. If T is not a BaseBean, or data is null, the
            // exception is caught below and true is returned.
            BaseBean baseBean = (BaseBean) data;
            LogUtil.log("请求结果", JSON.toJSONString(baseBean));
            // Codes are tested in order, and 20000, 50000 and 99999 all exceed 0, so these
            // branches must stay ahead of the code >= 0 branch or it would take them.
            if (baseBean.getCode() == 20000) {
                ToastHelper.showText(baseBean.getMsg());
                BaseApplication.getInstance().gotoLogin(AppConstants.loginTypeLogin);
                return false;
            } else if (baseBean.getCode() == 50000) {
                // The message is used as the page url. FLAG_ACTIVITY_NEW_TASK is needed because
                // the Application context, not an Activity, starts the page.
                BaseApplication.getInstance().startActivity(new Intent(BaseApplication.getInstance(), WanNengWebActivity.class).putExtra("url", baseBean.getMsg()).putExtra("isExit", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return false;
            } else if (baseBean.getCode() == 99999) {
                // the message is shown only if the previous 99999 response is at least 3 seconds old
                if (SharedPrefUtil.getLong(AppConstants.hintKey) == 0L) {
                    SharedPrefUtil.putLong(AppConstants.hintKey, TimeUtil.getCurrentTime());
                    ToastHelper.showText(baseBean.getMsg());
                } else if (TimeUtil.getCurrentTime() - SharedPrefUtil.getLong(AppConstants.hintKey) >= 3000L) {
                    SharedPrefUtil.putLong(AppConstants.hintKey, TimeUtil.getCurrentTime());
                    ToastHelper.showText(baseBean.getMsg());
                } else {
                    // The stamp is refreshed even when the toast is skipped. With a stamp of
                    // 10000, a reply at 11500 differs by 1500 < 3000, so no toast shows and the
                    // stamp moves to 11500.
                    SharedPrefUtil.putLong(AppConstants.hintKey, TimeUtil.getCurrentTime());
                }
                LogUtil.log("最终的参数getMsg。。。。", baseBean.getMsg());
                // Unlike 20000, login opens with loginTypeRegister, and it opens whether or not
                // the toast was shown.
                BaseApplication.getInstance().gotoLogin(AppConstants.loginTypeRegister);
                return false;
            } else if (baseBean.getCode() >= 0) {
                return true;
            } else {
                ToastHelper.showText(baseBean.getMsg());
                return true;
            }
        } catch (Exception e) {
            // Any exception here, such as a failed cast, is logged, and the method returns true.
            LogUtil.log(e);
            return true;
        }
    }
}
