/*
 * Applies each paged apprentice response to ApprenticeHaveChilMineActivity through its pageNum,
 * apprenticeList, apprenticeAdapter, refreshing flag and refresh layout. Success goes through
 * handleApprenticeHaveChildList and failure through onFailure. Both first end loading and both
 * refresh animations, so the spinners stop whatever the outcome. Rows from page 1 replace the
 * list, later pages are appended, and pageNum is incremented only after rows are actually added.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.ApprenticeMineBean;
import com.bratetra.skywheel.bean.BaseListEntity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;

import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

public class ApprenticeHaveChildListCallback extends JsonCallback<BaseListEntity<ApprenticeMineBean>> {
    /**
     * Every handler works on this activity's fields, so the callback must outlive no more than the
     * screen it updates.
     */
    final ApprenticeHaveChilMineActivity activity;
    ApprenticeHaveChildListCallback(ApprenticeHaveChilMineActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseListEntity<ApprenticeMineBean> model, Call call, Response response) {
        handleApprenticeHaveChildList(model,call,response);
    }

    public void handleApprenticeHaveChildList(BaseListEntity<ApprenticeMineBean> entity, Call call, Response response){
        activity.hideLoading();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        // A missing entity and a nonzero code are handled the same way; the refreshing flag, not
        // pageNum, decides between the full-screen state and a toast.
        if(entity!=null && entity.getCode() == 0){
            List<ApprenticeMineBean> data = entity.data;
            if(data!=null && data.size()>0) {
                activity.updateListState(true, "", 0);
                // Clearing only on page 1 keeps earlier pages during load-more; for example, after
                // two loads of 20 rows each the list holds 40 and pageNum is 3.
                if(activity.pageNum == 1){
                    activity.apprenticeList.clear();
                }
                activity.apprenticeList.addAll(data);
                activity.apprenticeAdapter.updateItems(activity.apprenticeList);
                activity.pageNum++;
            }else {
                // No rows on the first page means the empty-state view; no rows later means the
                // end of the list is reached.
                if(activity.pageNum == 1){
                    activity.updateListState(false, AppConstants.noDataFlag,activity.noMessageState);
                }else {
                    ToastHelper.showResource(R.string.strNoMoreData, 0);
                }
            }
        }else {
            if(activity.refreshing){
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

        // Here the first-page check uses pageNum, so a failed load-more keeps the current rows
        // visible.
        if(activity.pageNum == 1){
            activity.updateListState(false, "",activity.noNetState);
        }else {
            ToastHelper.showResource(R.string.strRequestFailed, 0);
        }
    }
}
