/*
 * Feeds pages of share records from the server into the share-list activity, which owns the list,
 * the adapter and the page counter. Every reply first stops the loading indicator and the refresh
 * and load-more animations. A non-empty successful page replaces the list on page 1 or is appended
 * to it otherwise, then goes to the adapter, and page advances. Empty pages and failures show
 * either a full-list state or a toast, depending on whether the first page was being loaded.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseListEntity;
import com.bratetra.skywheel.bean.ShareListBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

/**
 * 分享列表数据的回调
 */
public class ShareListCallback extends JsonCallback<BaseListEntity<ShareListBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareListActivity activity;

    ShareListCallback(ShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseListEntity<ShareListBean> baseEntity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{baseEntity, call, response}, this, changeQuickRedirect, false, 168, new Class[]{BaseListEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleShareList(baseEntity, call, response);
    }

    /**
     * 处理分享列表数据
     */
    public void handleShareList(BaseListEntity<ShareListBean> baseListEntity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{baseListEntity, call, response}, this, changeQuickRedirect, false, 166, new Class[]{BaseListEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.hideLoading();
        // Both the refresh and the load-more animations are stopped, because this callback cannot
        // tell which gesture started the request.
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        // When llShowHint is null, the reply's data is ignored, but the loading and refresh calls
        // above have already run.
        if (activity.llShowHint != null) {
            //请求成功
            if (baseListEntity != null && baseListEntity.getCode() == 0) {
                List<ShareListBean> shareBeans = baseListEntity.data;
                //有返回的数据
                if (shareBeans != null && shareBeans.size() > 0) {
                    activity.updateListState(true, "", 0);
                    //清除数据，刷新数据
                    if (activity.page == 1) {
                        activity.shareList.clear();
                    }
                    //加载更多,缓存数据
                    activity.shareList.addAll(shareBeans);
                    //刷新界面
                    activity.adapter.setShareList(activity.shareList);
                    // page advances only when rows arrive. After page 1 loads it becomes 2, and an
                    // empty or failed load leaves it where it was.
                    activity.page += 1;
                } else {
                    // An empty first page means there is nothing at all, so the no-data state is
                    // shown. An empty later page only means the end of the list was reached.
                    if (activity.page == 1) {
                        activity.updateListState(false, AppConstants.noDataFlag, activity.noMessageState);
                    } else {
                        ToastHelper.showResource(R.string.strNoMoreData, 0);
                    }
                }
                //请求失败
            } else {
                //初始加载失败
                if (activity.showLoading) {
                    // A null body or a non-zero code is sorted by showLoading, not by page. When
                    // showLoading is set, the no-network state replaces the list; otherwise only a
                    // toast appears.
                    activity.updateListState(false, "", activity.noNetState);
                    //加载更多失败
                } else {
                    ToastHelper.showResource(R.string.strRequestFailed, 0);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 167, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFailure(call, response, e);
        activity.hideLoading();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        // A transport failure on page 1 shows the no-network state. On later pages the rows
        // already shown stay and only a toast appears.
        if (activity.page == 1) {
            activity.updateListState(false, "", activity.noNetState);
        } else {
            ToastHelper.showResource(R.string.strRequestFailed, 0);
        }
    }
}
