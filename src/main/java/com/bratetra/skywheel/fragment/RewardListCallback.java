/*
 * Loads pages of reward records into RewardListFragment. Unlike ArticleListCallback, the page
 * counter belongs to the fragment and is read and moved forward here. After each non-empty page
 * the counter names the next page to fetch. A success goes through onSuccess to handleRewardList,
 * and a failed request goes to onFailure. Both paths stop the refresh spinners, hide the progress
 * view, choose between full-page states (page 1) and toasts (later pages), and finally reset the
 * loadedTypes entry for this callback's requestType.
 */
package com.bratetra.skywheel.fragment;

import android.text.TextUtils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.BaseListEntity;
import com.bratetra.skywheel.bean.RewardListBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.view2.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

public class RewardListCallback extends JsonCallback<BaseListEntity<RewardListBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RewardListFragment rewardListFragment;
    /**
     * This value is only used as the loadedTypes key at the end of each path.
     */
    final int requestType;

    /**
     * requestType is the key in loadedTypes that is set to false when this response is handled, on
     * both the success and failure paths.
     */
    RewardListCallback(RewardListFragment rewardListFragment, int requestType) {
        this.rewardListFragment = rewardListFragment;
        this.requestType = requestType;
    }

    @Override
    public void onSuccess(BaseListEntity<RewardListBean> entity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{entity, call, response}, this, changeQuickRedirect, false, 538, new Class[]{BaseListEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleRewardList(entity, call, response);
    }

    public void handleRewardList(BaseListEntity<RewardListBean> baseListEntity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{baseListEntity, call, response}, this, changeQuickRedirect, false, 536, new Class[]{BaseListEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        // The spinners and the progress view are stopped before the code is checked, so they end
        // for every reply.
        this.rewardListFragment.refreshLayout.finishRefresh();
        this.rewardListFragment.refreshLayout.finishLoadMore();
        this.rewardListFragment.hideProgress();
        if (baseListEntity.getCode() == 0) {
            if (this.rewardListFragment.pageIndex == 1) {
                // pageIndex is still 1 only before the first non-empty page arrives, so a refresh
                // that reset it to 1 replaces the old rows.
                this.rewardListFragment.rewardList.clear();
            }
            if (baseListEntity.data.size() == 0) {
                // An empty first page shows the no-data view; an empty later page only shows a "no
                // more data" toast.
                if (this.rewardListFragment.pageIndex == 1) {
                    this.rewardListFragment.updateListState(false, AppConstants.noDataFlag, this.rewardListFragment.noMessageType, AppUtils.dp2px(30.0f));
                } else {
                    ToastHelper.showResource(R.string.strNoMoreData);
                }
            } else {
                if (this.rewardListFragment.pageIndex == 1) {
                    // Only page 1 switches the list view to visible; later pages leave the state
                    // as page 1 set it.
                    this.rewardListFragment.updateListState(true, "", 0, AppUtils.dp2px(30.0f));
                }
                this.rewardListFragment.rewardList.addAll(baseListEntity.data);
                // For example, page 1 with rows moves pageIndex to 2, so the next load-more asks
                // for page 2 and does not clear. An empty page leaves the counter unchanged, so
                // that page is asked for again next time.
                this.rewardListFragment.pageIndex++;
                LogUtil.log("访问适配器。。。。", this.rewardListFragment.rewardList.size());
                // The adapter receives the whole accumulated list each time, not only the new
                // page.
                this.rewardListFragment.adapter.setRewardList(this.rewardListFragment.rewardList);
            }
        } else if (this.rewardListFragment.pageIndex == 1) {
            this.rewardListFragment.updateListState(false, "", this.rewardListFragment.noNetType, AppUtils.dp2px(30.0f));
        } else if (TextUtils.isEmpty(baseListEntity.getMsg())) {
            ToastHelper.showResource(R.string.strRequestFailed, 0);
        } else {
            ToastHelper.showText(baseListEntity.getMsg(), 0);
        }
        // This sits after every branch, so the flag is reset on all success outcomes, including
        // empty pages and error codes.
        this.rewardListFragment.loadedTypes.put(this.requestType, false);
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 537, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFailure(call, response, e);
        this.rewardListFragment.hideProgress();
        this.rewardListFragment.refreshLayout.finishRefresh();
        this.rewardListFragment.refreshLayout.finishLoadMore();
        if (this.rewardListFragment.pageIndex == 1) {
            this.rewardListFragment.updateListState(false, "", this.rewardListFragment.noNetType, AppUtils.dp2px(30.0f));
        } else {
            // The page counter is not changed on failure, so a retry asks for the same page.
            ToastHelper.showResource(R.string.strRequestFailed, 0);
        }
        this.rewardListFragment.loadedTypes.put(this.requestType, false);
    }
}
