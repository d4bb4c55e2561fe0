/*
 * Shows the current user's apprentices in a paged list with pull-to-refresh and load-more.
 * initData sets up the list, adapter and listeners and requests the first page. Each request goes
 * through loadData, which sends page to the pupil endpoint and hands the reply to
 * ApprenticeListCallback. isRefresh and page are shared state that the click and refresh handlers
 * set before calling loadData.
 */
package com.bratetra.skywheel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.MyApprenticeAdapter;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.bean.ApprenticeMineBean;
import com.bratetra.skywheel.util.LogUtil;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ApprenticeActivity extends BaseActivity implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {


    /**
     * True for the first load and for the retry button, so the full-screen loading indicator is
     * shown then but not during pull-to-refresh or load-more, which set it false.
     */
    boolean isRefresh = true;

    /**
     * Sent as the page parameter; reset to 1 on refresh and retry, while onLoadMore sends whatever
     * value it currently holds.
     */
    int page = 1;
    List<ApprenticeMineBean> list;
    MyApprenticeAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initViews() {
        setTopTitle(false, 0, 0, View.GONE, R.string.strMyApprentice, 0);
    }

    @Override
    public void initData() {
        initListView();
        list = new ArrayList<>();
        LogUtil.log("我的饿徒弟界面控件是否实例化。。。。", refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with the same list instance held in the list field.
        adapter = new MyApprenticeAdapter(list, this, 0);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadData();
    }

    private void loadData() {
        if (isRefresh) {
            showLoading();
        }
        // request one page of the apprentice list
        com.lzy.okgo.OkGo.get("http://api.app.example/pupil/pupil")
                .params("page", page)
                .execute(new ApprenticeListCallback(ApprenticeActivity.this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;

            case R.id.tv_noDataNext:
                isRefresh = true;
                page = 1;
                loadData();
                break;
        }
    }

    // pull to refresh: reload from the first page
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        isRefresh = false;
        page = 1;
        loadData();
    }

    // load more
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        isRefresh = false;

        loadData();
    }


}
