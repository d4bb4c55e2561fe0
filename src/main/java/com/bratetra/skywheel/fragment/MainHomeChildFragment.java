/*
 * Shows one category's article list with pull-to-refresh and load-more, and opens an article's
 * detail page when a row is tapped. initViews wires the list, adapter and refresh listeners, and
 * then loadPage fetches page one. Pull-to-refresh and the empty-state retry go back to page one,
 * while load-more asks for the page after the current field. Each request hands the fragment and
 * the requested page number to ArticleListCallback. isFirstLoad lets only the first load or a
 * retry show the progress indicator.
 */
package com.bratetra.skywheel.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.activity.AirticleDetailActivity;
import com.bratetra.skywheel.adapter.MainHomeListChildAdapter;
import com.bratetra.skywheel.adapter.OnItemClickListener;
import com.bratetra.skywheel.base.BaseFragment;
import com.bratetra.skywheel.bean.ArticleListBean;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.NetworkUtil;
import com.bratetra.skywheel.util.event.CloseShowCaseEvent;
import com.bratetra.skywheel.view.SwipeItemLayout;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainHomeChildFragment extends BaseFragment implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Read from the fragment's "id" argument in initViews and sent with every page request.
     */
    private String categoryId;
    List<ArticleListBean> articles;
    MainHomeListChildAdapter adapter;
    /**
     * This fragment only ever sets this field back to 1; load-more requests page + 1 without
     * changing it.
     */
    int page = 1;
    private boolean isFirstLoad = true;

    Handler handler = new HomeMessageHandler(this);
    private Activity activity;


    public MainHomeChildFragment() {


    }


    /**
     * Stores the given activity; a fragment rebuilt through the no-argument constructor leaves
     * this field null.
     */
    @SuppressLint("ValidFragment")
    public MainHomeChildFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initViews() {

        findListViews();
        // getArguments() must return a bundle by this point, because the category id it supplies
        // is used by each later request.
        categoryId = getArguments().getString("id");
        articles = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // The adapter is built on the same list instance as the articles field, which onItemClick
        // indexes by the tapped position.
        adapter = new MainHomeListChildAdapter(getActivity(), articles);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadPage(page);
    }

    private void loadPage(int page) {
        // The progress indicator is shown at most once per first-load cycle: the flag is cleared
        // here, and only the retry click sets it again.
        if (isFirstLoad) {
            showProgress();
            isFirstLoad = false;
        }
        OkGo.<String>get("http://api.app.example/article/articleList")
                .params("page", page)
                .params("category_id", this.categoryId)
                .execute(new ArticleListCallback(this, page));
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Retrying from the empty state restarts at page 1 and shows the progress indicator
            // again.
            case R.id.tv_noDataNext:
                page = 1;
                this.isFirstLoad = true;
                loadPage(page);
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the flag keeps loadPage from showing the progress indicator during a pull.
        isFirstLoad = false;
        // Without a network the refresh ends at once and a toast is shown; no request is made and
        // page stays as it was.
        if (!NetworkUtil.isNetworkAvailable()) {
            refreshLayout.finishRefresh();
            ToastHelper.showResource(R.string.strErrorNetWork);
        } else {
            page = 1;
            loadPage(page);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isFirstLoad = false;
        // For example, with page at 1 this requests page 2.
        loadPage(page + 1);
    }

    /**
     * 列表Item的点击
     */
    @Override
    public void onItemClick(View view, int position) {
        // A CloseShowCaseEvent is posted on the default EventBus before the detail screen opens;
        // the url comes from the articles entry at the tapped position.
        EventBus.getDefault().post(new CloseShowCaseEvent());
        Intent intent = new Intent(getActivity(), AirticleDetailActivity.class);
        LogUtil.log("文章详情的url列表页.....", articles.get(position).getUrl());
        intent.putExtra("url", articles.get(position).getUrl());
        startActivity(intent);

    }
}
