/*
 * Applies each paged withdraw-record response to WithdrawListActivity, working directly on its
 * page counter, records list, adapter, refresh layout and state view. handleWithdrawList (from
 * onSuccess) and onFailure both end loading and both refresh animations first. A non-empty page 1
 * replaces the records, later pages append, and page increments only when rows arrive. An empty
 * response gives the no-data state on page 1 or a no-more-data toast afterwards.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseListEntity;
import com.bratetra.skywheel.bean.WithdrawListReBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;

import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

public class WithdrawListCallback extends JsonCallback<BaseListEntity<WithdrawListReBean>> {
    /**
     * Activity whose fields every handler here reads and mutates.
     */
    final WithdrawListActivity activity;
    WithdrawListCallback(WithdrawListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseListEntity<WithdrawListReBean> model, Call call, Response response) {
        handleWithdrawList(model,call,response);
    }

    public void handleWithdrawList(BaseListEntity<WithdrawListReBean> entity, Call call, Response response){
        activity.hideLoading();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        // A null entity or nonzero code is an error; isRefresh decides between the full-screen
        // no-network state and a toast.
        if(entity!=null && entity.getCode() == 0){
            List<WithdrawListReBean> data = entity.data;
            if(data!=null && data.size()>0) {
                activity.updateListState(true, "", 0);
                // Page 1 replaces stale records; for example, a refresh returning 15 rows leaves
                // exactly 15 and moves page to 2.
                if(activity.page == 1){
                    activity.records.clear();
                }
                activity.records.addAll(data);
                // The whole accumulated list is passed to the adapter each time, not just the new
                // page.
                activity.adapter.setWithdrawList(activity.records);
                activity.page++;
            }else {
                // An empty first page shows the empty state; an empty later page keeps the records
                // already loaded.
                if(activity.page == 1){
                    activity.updateListState(false, AppConstants.noDataFlag,activity.noMessageState);
                }else {
                    ToastHelper.showResource(R.string.strNoMoreData, 0);
                }
            }
        }else {
            if(activity.isRefresh){
                activity.updateListState(false, "",activity.noNetState);
            }else {
                ToastHelper.showResource(R.string.strRequestFailed, 0);
            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        activity.hideLoading();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();

        // A transport failure checks page here, so a failed load-more keeps the existing records
        // and only shows a toast.
        if(activity.page == 1){
            activity.updateListState(false, "",activity.noNetState);
        }else {
            ToastHelper.showResource(R.string.strRequestFailed, 0);
        }
    }
}
