/*
 * Shows a paged list of the user's apprentices fetched from the pupil2 endpoint, with
 * pull-to-refresh and load-more on a shared list layout. initData sets up the list, adapter and
 * listeners, then makes the first request. Every later request goes through loadApprentices, and
 * ApprenticeHaveChildListCallback, which receives this activity, handles the reply. The refreshing
 * flag and pageNum are shared by every entry point: they decide whether the loading dialog shows
 * and which page is sent. A long press on a row opens ApprenticeChildMineActivity for that row's
 * user id.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.MyApprenticeAdapter;
import com.bratetra.skywheel.adapter.OnItemLongClickListener;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.bean.ApprenticeMineBean;
import com.bratetra.skywheel.util.LogUtil;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的徒弟有徒孙的徒弟
 */

public class ApprenticeHaveChilMineActivity extends BaseActivity implements OnItemLongClickListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * The adapter is given this same list instance, so a row position from the adapter indexes it
     * directly in onItemLongClick.
     */
    List<ApprenticeMineBean> apprenticeList;
    MyApprenticeAdapter apprenticeAdapter;
    /**
     * True only for the first load and after the retry button. While it is true, loadApprentices
     * shows the loading dialog, and both pull gestures set it false so their requests run without
     * the dialog.
     */
    boolean refreshing = true;
    int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initViews() {
        setTopTitle(false, 0, 0, View.GONE, R.string.strMyApprenticeChild, 0);
    }

    @Override
    public void initData() {
        initListView();
        // Created before the adapter below, which is built around this same list.
        apprenticeList = new ArrayList<ApprenticeMineBean>();
        LogUtil.log("我的饿徒弟界面控件是否实例化。。。。",refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        apprenticeAdapter = new MyApprenticeAdapter(apprenticeList, this, 1);
        apprenticeAdapter.setClickListener(this);
        recyclerView.setAdapter(apprenticeAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadApprentices();
    }

    /**
     * 加载用户的徒弟列表
     */
    private void loadApprentices() {
        if (refreshing) {
            showLoading();
        }
        com.lzy.okgo.OkGo.get("http://api.service.example/pupil/pupil2")
                .params("page", pageNum)
                .execute(new ApprenticeHaveChildListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_noDataNext:
                refreshing = true;
                // Retry starts again from page 1 and, with refreshing set, shows the loading
                // dialog.
                pageNum = 1;
                loadApprentices();
                break;

            default:
                break;
        }
    }

    // 下拉刷新：从第一页重新加载
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        refreshing = false;
        pageNum = 1;
        loadApprentices();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Sends the request with pageNum as it stands; only the dialog flag changes here.
        refreshing = false;
        loadApprentices();
    }

    @Override
    public void onItemLongClick(View view, int position) {
        LogUtil.log("是否点击适配器。。。。。。。。", apprenticeList.get(position).getId());
        Intent intent = new Intent(this, ApprenticeChildMineActivity.class);
        intent.putExtra("userid", apprenticeList.get(position).getId());
        startActivity(intent);
    }


}
