/*
 * Processes each paged response for the apprentice list in ApprenticeActivity, updating its page,
 * list, adapter, refresh layout and state view. handleApprenticeList, reached from onSuccess, and
 * onFailure both finish loading and both refresh animations before branching. A non-empty page
 * either replaces the list (page 1) or extends it, then advances page. An empty response yields
 * the no-data state on page 1 or a no-more-data toast afterwards. Unlike the sibling list
 * callbacks, the error branch during a refresh also toasts the server's own message when an entity
 * was parsed.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.ApprenticeMineBean;
import com.bratetra.skywheel.bean.BaseListEntity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;

import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

public class ApprenticeListCallback extends JsonCallback<BaseListEntity<ApprenticeMineBean>> {
    /**
     * Shared activity whose fields this callback mutates on every response.
     */
    final ApprenticeActivity activity;
    ApprenticeListCallback(ApprenticeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseListEntity<ApprenticeMineBean> model, Call call, Response response) {
        handleApprenticeList(model,call,response);
    }

    public void handleApprenticeList(BaseListEntity<ApprenticeMineBean> entity, Call call, Response response){
        activity.hideLoading();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        // Logs the response code, or null when nothing was parsed, before any branching.
        LogUtil.log("我的徒弟列表数据。。。。",entity != null ? entity.getCode() : null);
        if(entity!=null && entity.getCode() == 0){
            List<ApprenticeMineBean> data = entity.data;
            // Logs the row count, with 0 standing in for a null list.
            LogUtil.log("我的徒弟列表数据111111。。。。",data != null ? data.size() : 0);
            if(data!=null && data.size()>0) {
                activity.updateListState(true, "", 0);
                // Only the first page discards old rows; for example, page 2 with 5 rows adds 5 to
                // the existing ones and sets page to 3.
                if(activity.page == 1){
                    activity.list.clear();
                }
                activity.list.addAll(data);
                activity.adapter.updateItems(activity.list);
                activity.page++;
            }else {
                // An empty first page shows the no-data state; an empty later page leaves the list
                // untouched.
                if(activity.page == 1){
                    activity.updateListState(false, AppConstants.noDataFlag,activity.noMessageState);
                }else {
                    ToastHelper.showResource(R.string.strNoMoreData, 0);
                }
            }
        }else {
            if(activity.isRefresh){
                activity.updateListState(false, "",activity.noNetState);
                // Only a parsed entity carries a server message, so a null entity shows just the
                // no-network state.
                if (entity != null) {
                    ToastHelper.showText(entity.getMsg());
                }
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

        // A transport failure decides by page, not isRefresh: the first page shows the no-network
        // state and later pages only toast.
        if(activity.page == 1){
            activity.updateListState(false, "",activity.noNetState);
        }else {
            ToastHelper.showResource(R.string.strRequestFailed, 0);
        }
    }
}
