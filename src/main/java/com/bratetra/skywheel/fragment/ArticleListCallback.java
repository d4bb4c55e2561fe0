/*
 * Applies one page of home-list articles to the MainHomeChildFragment that owns this callback. It
 * updates the fragment's articles list, its page number, its refresh layout and its empty or
 * no-network views. A success goes from onSuccess to handleArticleList, which merges the page and
 * then sends message 0 to the fragment's handler, and that handler refreshes the adapter. Page 1
 * replaces the list and later pages append to it. An error on page 1 shows a full-page state,
 * while an error on a later page only shows a toast.
 */
package com.bratetra.skywheel.fragment;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.ArticleListBean;
import com.bratetra.skywheel.bean.BaseListEntity;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.toast.ToastHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

public class ArticleListCallback extends JsonCallback<BaseListEntity<ArticleListBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MainHomeChildFragment homeChildFragment;
    /**
     * The page this request asked for. A value of 1 means a first load or a pull-to-refresh, and
     * it decides whether data is cleared and how errors are shown.
     */
    final int pageIndex;

    ArticleListCallback(MainHomeChildFragment mainHomeChildFragment, int pageIndex) {
        this.homeChildFragment = mainHomeChildFragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(BaseListEntity<ArticleListBean> entity, Call call, Response response) {
        // When PatchProxy.proxy reports isSupported, the rest of the method is skipped; all three
        // methods here begin with this guard.
        if (PatchProxy.proxy(new Object[]{entity, call, response}, this, changeQuickRedirect, false, 419, new Class[]{BaseListEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        handleArticleList(entity, call, response);
    }

    public void handleArticleList(BaseListEntity<ArticleListBean> baseListEntity, Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{baseListEntity, call, response}, this, changeQuickRedirect, false, 417, new Class[]{BaseListEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both spinners are stopped before the reply is checked, so they end on every outcome,
        // including a null reply.
        this.homeChildFragment.hideProgress();
        this.homeChildFragment.refreshLayout.finishRefresh();
        this.homeChildFragment.refreshLayout.finishLoadMore();
        if (baseListEntity != null && baseListEntity.getCode() == 0) {
            if (this.pageIndex == 1) {
                // Clearing only for page 1 lets a refresh replace the list while load-more appends
                // to it.
                this.homeChildFragment.articles.clear();
            }
            if (baseListEntity.data.size() == 0) {
                // An empty page toasts for every page index; only an empty first page also
                // switches to the no-data view.
                ToastHelper.showResource(R.string.strNotMoreHome);
                if (this.pageIndex == 1) {
                    this.homeChildFragment.updateListState(false, AppConstants.noDataFlag, this.homeChildFragment.noMessageType, 0);
                }
            } else {
                this.homeChildFragment.updateListState(true, "", 0, 0);
                List<ArticleListBean> list = baseListEntity.data;
                this.homeChildFragment.articles.addAll(list);
                // The fragment's page moves forward only when a page actually returned articles,
                // so an empty or failed request does not advance it.
                this.homeChildFragment.page = this.pageIndex;
                // HomeMessageHandler handles what == 0 by calling notifyDataSetChanged on the
                // adapter.
                this.homeChildFragment.handler.sendEmptyMessage(0);
            }
        } else if (this.pageIndex == 1) {
            this.homeChildFragment.updateListState(false, "", this.homeChildFragment.noNetType, 0);
        } else {
            ToastHelper.showResource(R.string.strNotMoreHome, 0);
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 418, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFailure(call, response, e);
        this.homeChildFragment.hideProgress();
        this.homeChildFragment.refreshLayout.finishRefresh();
        this.homeChildFragment.refreshLayout.finishLoadMore();
        if (this.pageIndex == 1) {
            this.homeChildFragment.updateListState(false, "", this.homeChildFragment.noNetType, 0);
        } else {
            ToastHelper.showResource(R.string.strRequestFailed, 0);
        }
    }
}
