/*
 * Shows a paged list of articles the user has browsed, with pull-to-refresh, load-more and a hint
 * bar above the list. initViews sets the title and prepares the list views. initData then builds
 * the list and adapter, shows the hint text and makes the first request through loadHistory. The
 * retry button and both pull gestures share the refreshing flag and pageNum. Tapping a row opens
 * AirticleDetailActivity with that row's article url.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.OnItemTouchListener;
import com.bratetra.skywheel.adapter.ShareListAdapter;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.bean.ShareListBean;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class BrowseHistoryActivity extends BaseActivity implements OnItemTouchListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
{
    @BindView(R.id.ll_showHint)
    LinearLayout llShowHint;
    @BindView(R.id.tv_showHint)
    TextView tvShowHint;
    /**
     * The adapter is built on this same list instance, so adapter positions index it directly in
     * onItemTouch.
     */
    List<ShareListBean> historyList;
    ShareListAdapter historyAdapter;
    /**
     * While this is true, loadHistory shows the loading dialog. It is true on start and after
     * retry, and both pull gestures set it false.
     */
    boolean refreshing = true;
    int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initViews() {

        setTopTitle(false, 0, 0, View.GONE, R.string.strSeeHistory, 0);
        initListView();
    }

    @Override
    public void initData() {
        historyList = new ArrayList<ShareListBean>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ShareListAdapter(historyList, this);
        historyAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(historyAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The hint bar is made visible here, so it appears before any data has arrived.
        llShowHint.setVisibility(View.VISIBLE);
        tvShowHint.setText(getResources().getString(R.string.strSeeHistoryTopHint));
        loadHistory();
    }

    /**
     * 加载用户的浏览历史
     */
    private void loadHistory() {
        if (refreshing) {
            showLoading();
        }
        // Requests the current page of browsed articles; BrowseHistoryCallback receives this
        // activity to handle the reply.
        com.lzy.okgo.OkGo.get("http://api.service.example/Article/getCheckArticleList")
                .params("page", pageNum)
                .execute(new BrowseHistoryCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_noDataNext:
                // Retry resets to the first page and shows the loading dialog again.
                refreshing = true;
                pageNum = 1;
                loadHistory();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemTouch(View view, int position) {
        Intent intent = new Intent(this, AirticleDetailActivity.class);
        intent.putExtra("url", historyList.get(position).getUrl());
        startActivity(intent);
    }

    // 下拉刷新：从第一页重新加载
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        refreshing = false;
        pageNum = 1;
        loadHistory();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Sends the request with pageNum as it stands; only the dialog flag changes here.
        refreshing = false;
        loadHistory();
    }
}
