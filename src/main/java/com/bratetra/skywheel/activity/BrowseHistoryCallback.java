/*
 * Handles one page of browse history for BrowseHistoryActivity, with the paging state kept on the
 * activity. Every reply first stops the loading indicator and both the refresh and load-more
 * animations. A page with entries is appended to historyList, which is cleared first when pageNum
 * is 1, then handed to the adapter, and pageNum advances. An empty page shows the no-data state on
 * the first page and a no-more-data toast on later pages. Error replies and transport failures
 * show either the no-network state or a request-failed toast.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseListEntity;
import com.bratetra.skywheel.bean.ShareListBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;

import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

public class BrowseHistoryCallback extends JsonCallback<BaseListEntity<ShareListBean>> {

    final BrowseHistoryActivity activity;

    BrowseHistoryCallback(BrowseHistoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseListEntity<ShareListBean> o, Call call, Response response) {
        handleShareList(o, call,response);
    }


    public void handleShareList(BaseListEntity<ShareListBean> bean, Call call, Response response){
        activity.hideLoading();
        // Both finish calls are made whichever gesture started the request, so neither animation
        // keeps running.
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        // A null llShowHint skips all list handling, though the refresh calls above still run.
        if(null!=activity.llShowHint){
            if(bean!=null&&bean.getCode()==0){
                List<ShareListBean> beans =bean.data;
                if(beans!=null&&beans.size()>0){
                    activity.updateListState(true,"",0);
                    // Page 1 means a fresh load, so old entries are dropped. For example, pageNum
                    // 1 with 10 items leaves 10 and sets pageNum to 2; a next page of 10 makes 20
                    // and sets pageNum to 3.
                    if(activity.pageNum==1) activity.historyList.clear();
                    activity.historyList.addAll(beans);
                    activity.historyAdapter.setShareList(activity.historyList);
                    activity.pageNum++;
                }else {
                    if(activity.pageNum==1){
                        activity.updateListState(false,AppConstants.noDataFlag, activity.noMessageState);
                    }else {
                        ToastHelper.showResource(R.string.strNoMoreData,0);
                    }
                }
            }else {
                // Error replies choose their feedback by the refreshing flag, while onFailure
                // chooses by pageNum.
                if(activity.refreshing){
                    activity.updateListState(false,"", activity.noNetState);
                }else {
                    ToastHelper.showResource(R.string.strRequestFailed,0);
                }
            }
        }


    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        activity.hideLoading();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        // On the first page the no-network state replaces the list; later pages keep what is shown
        // and only show a toast.
        if(activity.pageNum==1){
            activity.updateListState(false,"", activity.noNetState);
        }else {
            ToastHelper.showResource(R.string.strRequestFailed,0);
        }

    }
}
