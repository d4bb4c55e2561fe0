/*
 * Handles the reply to the SMS code request that RegisterFragment sends after the picture code is
 * entered. It updates that fragment's countdown, dialog and codeRequestIdle flag. Code 0 keeps the
 * countdown running and closes the dialog. Code 40008 stops the countdown but leaves the dialog
 * open. Any other code, or a null reply, stops the countdown and closes the dialog. A request
 * failure stops the countdown and shows a generic toast.
 */
package com.bratetra.skywheel.fragment;

import android.widget.Toast;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.KeyboardUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

/**
 * 获取验证码回调
 */
public class SendVerifyCallback extends JsonCallback<BaseEntity<BaseBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RegisterFragment fragment;

    SendVerifyCallback(RegisterFragment hostFragment) {
        this.fragment = hostFragment;
    }

    @Override
    public void onSuccess(BaseEntity<BaseBean> o, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{o, call, response}, this, changeQuickRedirect, false, 526, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleSendVerifyResponse(o, call, response);
    }

    public void handleSendVerifyResponse(BaseEntity<BaseBean> stringBaseEntity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{stringBaseEntity, call, response}, this, changeQuickRedirect, false, 524, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }

        // The keyboard is hidden before the view check, so this also happens for late replies.
        KeyboardUtil.hideSoftKeyboard(fragment.etTel, fragment.getContext());
        // This field is null once RegisterFragment's views are unbound, so the rest is skipped for
        // a screen that is gone.
        if (fragment.tvRegisterClick == null) {
            return;
        }

        if (stringBaseEntity != null && stringBaseEntity.getCode() == 0) {

            // Requests are marked not idle, and the countdown started in sendVerifyCode keeps
            // running.
            fragment.codeRequestIdle = false;
            fragment.picCodeDialog.dismiss();
        } else if (stringBaseEntity != null && stringBaseEntity.getCode() == 40008) {
            // cancel on an Android CountDownTimer does not invoke onFinish, so onFinish is called
            // directly to run the timer's end handling at once.
            fragment.countDownTimer.cancel();
            fragment.countDownTimer.onFinish();
            fragment.codeRequestIdle = true;
        } else {

            // Same reset as the 40008 case, and in addition the picture-code dialog is closed.
            fragment.countDownTimer.cancel();
            fragment.countDownTimer.onFinish();

            fragment.picCodeDialog.dismiss();
            fragment.codeRequestIdle = true;
        }
        // The server message is shown whenever a reply body exists, including on success.
        if (stringBaseEntity != null) {
            ToastHelper.showText(stringBaseEntity.getMsg());
        }

    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 525, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFailure(call, response, e);
        ToastHelper.showResource(R.string.strRequestFailed, Toast.LENGTH_SHORT);

        // Same reset as a rejected reply, except that the dialog stays open.
        fragment.countDownTimer.cancel();
        fragment.countDownTimer.onFinish();
        fragment.codeRequestIdle = true;
    }
}
