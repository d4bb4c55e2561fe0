/*
 * Handles the reply to a verification code request on ForgetPwdActivity and sets needPicCode,
 * which PhoneTextWatcher reads to enable the get-code button. Code 0 clears the flag and closes
 * the picture-code dialog. Code 40008 stops the countdown and sets the flag but keeps the dialog
 * open. Any other reply, null included, stops the countdown, closes the dialog and sets the flag.
 * A transport failure shows a request-failed toast and otherwise takes the 40008 path.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.KeyboardUtil;

import okhttp3.Response;
import okhttp3.Call;

public class GetCodeCallback extends JsonCallback<BaseEntity<BaseBean>> {

    final ForgetPwdActivity activity;

    @Override
    public void onSuccess(BaseEntity<BaseBean> o, Call call, Response response) {
        handleGetCodeResult(o, call, response);
    }

    public void handleGetCodeResult(BaseEntity<BaseBean> getCodeResult, Call call, Response response){
        // The keyboard is hidden before the tvForgetPwdClick check, so this step runs even when
        // the rest is skipped.
        KeyboardUtil.hideSoftKeyboard(activity.etTelForgetPwd, activity);
        // A null tvForgetPwdClick skips every state change and the message toast.
        if(null!=activity.tvForgetPwdClick){
            if (getCodeResult != null && getCodeResult.getCode() == 0){
                activity.needPicCode = false;
                // 成功后关闭重新获取验证码弹窗
                activity.picCodeDialog.dismiss();
            } else if (getCodeResult != null&&getCodeResult.getCode() == 40008){
                // cancel stops further ticks, and the direct onFinish call runs the timer's finish
                // handling at once instead of waiting for the countdown to end.
                activity.codeTimer.cancel();
                activity.codeTimer.onFinish();
                activity.needPicCode = true;
            } else {
                activity.codeTimer.cancel();
                activity.codeTimer.onFinish();
                activity.picCodeDialog.dismiss();
                activity.needPicCode = true;
            }
            // A null reply shows no toast.
            if(null!=getCodeResult){
                ToastHelper.showText(getCodeResult.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        ToastHelper.showResource(R.string.strRequestFailed,0);
        if(null!=activity.tvForgetPwdClick){
            activity.codeTimer.cancel();
            activity.codeTimer.onFinish();
            activity.needPicCode = true;
        }
    }

    GetCodeCallback(ForgetPwdActivity activity){
        this.activity = activity;
    }
}
