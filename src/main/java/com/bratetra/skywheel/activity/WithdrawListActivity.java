/*
 * Paged list of withdrawal records with pull-to-refresh and load-more. initData creates the
 * records list, builds the adapter on it, registers this activity as refresh and load-more
 * listener, and requests the first page. Every fetch goes through loadMoneyList with the current
 * page and is handled by WithdrawListCallback. isRefresh decides whether the loading view is
 * shown: it is for the first load and for the retry button, while pull gestures rely on the
 * layout's own header.
 */
package com.bratetra.skywheel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.OnItemTouchListener;
import com.bratetra.skywheel.adapter.OnViewClickListener;
import com.bratetra.skywheel.adapter.WithdrawListAdapter;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.bean.WithdrawListReBean;
import com.bratetra.skywheel.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListActivity extends BaseActivity implements OnItemTouchListener, OnViewClickListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    // 提现详情明细

    WithdrawListAdapter adapter;

    /**
     * Handed to the adapter when it is created; assigning a new list to this field later would not
     * reach the adapter.
     */
    List<WithdrawListReBean> records;

    boolean isRefresh = true;//是否显示加载中

    /**
     * Reset to 1 on refresh and retry. Nothing in this class increments it, so load-more sends
     * whatever value it holds when it fires.
     */
    int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initViews() {
        setTopTitle(false,0,0,View.GONE,R.string.strWithdrawDetail,0);
        initListView();
    }

    @Override
    public void initData() {
        records = new ArrayList<>();

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//加载数据的view
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawListAdapter(records,this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadMoneyList();
    }

    private void loadMoneyList() {

        // Only the first load and a retry show the full loading view; a pull gesture sets
        // isRefresh to false beforehand.
        if (isRefresh){
            showLoading();
        }
        LogUtil.log("分享明细的页数。。。。",page);
        OkGo.get("http://api.service.example/GetMoney/getMoneyList")
                .params("page",page).execute(new WithdrawListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_noDataNext:
                // Retry from the empty or error view restarts at page 1 with the loading view
                // shown.
                isRefresh = true;
                page = 1;
                loadMoneyList();
                break;
        }
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        isRefresh = false;
        page = 1;
        loadMoneyList();
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Keeps the current page rather than resetting it, unlike onRefresh.
        isRefresh = false;
        loadMoneyList();
    }

    @Override
    public void onItemTouch(View v, int position) {

    }
}
