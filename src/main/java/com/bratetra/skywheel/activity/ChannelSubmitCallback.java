/*
 * Handles the reply to saving the channel order from ChannelActivity. A code-0 reply broadcasts
 * curIndex. If the activity is not finishing, it then shows the server message and closes the
 * activity. Any other reply only shows the message. A transport failure shows a request-failed
 * toast and leaves the activity open.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseBean;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;

import okhttp3.Response;
import okhttp3.Call;

public class ChannelSubmitCallback extends JsonCallback<BaseBean> {

    final ChannelActivity activity;

    ChannelSubmitCallback(ChannelActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBean o, Call call, Response response) {
        handleSubmitResult(o, call, response);
    }

    public void handleSubmitResult(BaseBean bean, Call call, Response response){
        // Home reloads its channels only once the new order is saved; an earlier reload can read
        // the old order.
        if(bean!=null&&bean.getCode()==0){
            Intent it = new Intent("com.kaijia.changtab");
            it.putExtra("index", activity.curIndex);
            activity.sendBroadcast(it);
        }
        // The broadcast above is sent even when the activity is finishing; only the toast and the
        // finish call are skipped.
        if(!activity.isFinishing()&&bean!=null){
            LogUtil.log("频道提交结果111111。。。",bean.getCode());
            LogUtil.log("频道提交结果2222222。。。",bean.getMsg());
            ToastHelper.showText(bean.getMsg());
            if(bean.getCode()==0){
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        ToastHelper.showResource(R.string.strRequestFailed);
    }
}
