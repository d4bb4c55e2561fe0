/*
 * Paged list of the user's shared articles on the baselist layout. initData builds the list, the
 * adapter and the refresh listeners, then fires the first request. Every load goes through
 * loadShareList, which sends the current page and passes the response to ShareListCallback. Each
 * trigger sets showLoading and page before it loads: retry and pull-to-refresh start from page 1,
 * and load-more keeps the page it has. Tapping a row opens the article detail with that row's url.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.OnItemTouchListener;
import com.bratetra.skywheel.adapter.ShareListAdapter;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.bean.ShareListBean;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分享记录
 */
public class ShareListActivity extends BaseActivity implements OnItemTouchListener,
        OnRefreshListener, OnLoadMoreListener {

    LinearLayout llShowHint;
    /**
     * Created in initData before the adapter, which is handed this list instance.
     */
    List<ShareListBean> shareList;
    ShareListAdapter adapter;
    /**
     * True only for the first load and for retry; pull handlers set it false so their loads skip
     * showLoading().
     */
    boolean showLoading = true;
    /**
     * Page sent with the next request. Retry and pull-to-refresh reset it to 1; load-more sends it
     * as it stands.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initViews() {
        setTopTitle(false, 0, 0, View.GONE, R.string.strMyShare, 0);
        // initListView looks up refreshLayout and recyclerView, so it must run before initData
        // uses them.
        initListView();
        llShowHint = findViewById(R.id.ll_showHint);
    }

    @Override
    public void initData() {
        shareList = new ArrayList<ShareListBean>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareListAdapter(shareList, this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The first load uses the initial values: showLoading true and page 1.
        loadShareList();
    }

    /**
     * 加载用户的分享记录
     */
    private void loadShareList() {
        if (showLoading) {
            showLoading();
        }
        OkGo.get("http://api.service.example/Article/getShareArticleList")
                .params("page", page)
                .execute(new ShareListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            // Reload button of the no-data view. BaseActivity wires it to this onClick when it
            // shows the no-network state.
            case R.id.tv_noDataNext:
                showLoading = true;
                page = 1;
                loadShareList();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemTouch(View view, int position) {
        Intent intent = new Intent(this, AirticleDetailActivity.class);
        // position indexes shareList directly, so it must match the order the adapter displays.
        intent.putExtra("url", shareList.get(position).getUrl());
        startActivity(intent);
    }

    // 下拉刷新：从第一页重新加载
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        showLoading = false;
        page = 1;
        loadShareList();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is not changed here, so the request asks for whatever page the field currently
        // holds.
        showLoading = false;
        loadShareList();
    }
}
