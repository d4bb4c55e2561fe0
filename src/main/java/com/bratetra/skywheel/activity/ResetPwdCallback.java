/*
 * Handles the password reset reply for ForgetPwdActivity: code 0 closes the activity, any other
 * code shows the server message, and a transport failure shows a request-failed toast.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;

import okhttp3.Response;
import okhttp3.Call;

public class ResetPwdCallback extends JsonCallback<BaseEntity<BaseBean>> {

    final ForgetPwdActivity activity;

    @Override
    public void onSuccess(BaseEntity<BaseBean> o, Call call, Response response) {
        handleResetResult(o, call, response);
    }

    public void handleResetResult(BaseEntity<BaseBean> resetResult, Call call, Response response){
        // Success closes the activity without a toast; only error replies show getMsg.
        if (resetResult.getCode() == 0){
            activity.finish();
        } else {
            ToastHelper.showText(resetResult.getMsg());
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        // A failure only shows the toast, and the activity stays open.
        ToastHelper.showResource(R.string.strRequestFailed,0);
    }

    ResetPwdCallback(ForgetPwdActivity activity){
        this.activity = activity;
    }
}
