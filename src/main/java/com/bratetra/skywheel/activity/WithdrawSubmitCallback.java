/*
 * Handles the result of a withdraw submission for WithdrawActivity. Success and failure both set
 * the activity's canSubmit flag back to true. A parsed response always toasts the server message,
 * and code 0 also opens WithdrawListActivity. A transport failure toasts the generic
 * request-failed text.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;

import okhttp3.Response;
import okhttp3.Call;

public class WithdrawSubmitCallback extends JsonCallback<BaseEntity<BaseBean>> {
    final WithdrawActivity activity;
    WithdrawSubmitCallback(WithdrawActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEntity<BaseBean> model, Call call, Response response) {
        handleSubmitResult(model,call,response);
    }

    public void handleSubmitResult(BaseEntity<BaseBean> entity, Call call, Response response){
        LogUtil.log("提现成功。。。",entity);
        // Set before the entity is inspected, so a null or error response still leaves the flag
        // true.
        activity.canSubmit = true;
        if(entity!=null){
            ToastHelper.showText(entity.getMsg());
            LogUtil.log("提现成功提示。。。",entity.getMsg());
            // Only code 0 navigates; any other code leaves the user on the form after the message.
            if (entity!=null && entity.getCode()==0){
                Intent intent = new Intent(activity.getApplicationContext(), WithdrawListActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        LogUtil.log("提现失败。。。","");
        // Reset here as well, so a failed request never leaves submission blocked.
        activity.canSubmit = true;
        ToastHelper.showResource(R.string.strRequestFailed);
    }
}
