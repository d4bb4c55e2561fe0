/*
 * Loads withdraw settings into WithdrawActivity. On code 0 it clears the error state, shows the
 * currency and money items, fills the amount field with the first gathering entry and locks it,
 * and renders the tip as HTML. The gathering entries, plus an appended custom label, become
 * WithdrawListBean rows for a new grid adapter. A GatheringItemClickListener built from this
 * callback then controls the amount field. A null entity, a nonzero code or a transport failure
 * shows the no-network detail state.
 */
package com.bratetra.skywheel.activity;

import android.text.Html;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.WithdrawAmountAdapter;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.WithdrawBean;
import com.bratetra.skywheel.bean.WithdrawListBean;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

public class WithdrawInfoCallback extends JsonCallback<BaseEntity<WithdrawBean>> {
    final WithdrawActivity activity;
    WithdrawInfoCallback(WithdrawActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEntity<WithdrawBean> model, Call call, Response response) {
        handleWithdrawInfo(model,call,response);
    }

    public void handleWithdrawInfo(BaseEntity<WithdrawBean> entity, Call call, Response response){
        if(entity!=null && entity.getCode() == 0){
            activity.updateDetailState(true,"",activity.noNetState,0);
            activity.showMoneyItems(entity.data.getCurrency(),entity.data.getMoneyData());
            // The first gathering entry becomes the default amount, matching the single row
            // flagged true below.
            activity.et_withdrawMoney.setText(entity.data.getGatheringList().get(0));
            activity.et_withdrawMoney.setEnabled(false);

            activity.tv_withdrawHint.setText(Html.fromHtml(entity.data.getTip()));
            LogUtil.log("提现提现。。。。",entity.data.getTip());
            List<String> list= entity.data.getGatheringList();
            // Appends the custom label to the list returned by getGatheringList, so it becomes the
            // last grid entry; for example, two amounts give three rows.
            list.add(activity.getResources().getString(R.string.strCustom));

            List<WithdrawListBean> lists = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Only index 0 is built with true, so exactly one row starts out marked.
                if (i==0){
                    lists.add(new WithdrawListBean(true,list.get(i)));
                }else {
                    lists.add(new WithdrawListBean(false,list.get(i)));
                }
            }
            // Each successful load builds a new adapter. The activity field is set before the
            // listener is attached because the listener reads the adapter through the activity.
            activity.adapter = new WithdrawAmountAdapter(activity, lists);
            activity.gv_withdrawList.setAdapter(activity.adapter);
            // Passing this callback, not the activity, gives the listener access to the activity
            // through the callback's field.
            activity.adapter.setAmountListener(new GatheringItemClickListener(this));
        }else {
            activity.updateDetailState(false,"",activity.noNetState,0);
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        activity.updateDetailState(false,"",activity.noNetState,0);
    }
}
