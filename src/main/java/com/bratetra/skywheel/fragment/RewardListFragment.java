/*
 * Shows a paged list of reward records for one type, taken from the fragment arguments, with
 * pull-to-refresh and load-more. Every load goes through loadRewardList. It requests incomeInfo
 * for the current page and type and hands the reply to RewardListCallback together with the
 * requested type. A per-type flag in loadedTypes blocks further requests for a type while the flag
 * is true. Refresh, load-more and the no-data retry all pass through this gate, and only the first
 * load shows the progress indicator.
 */
package com.bratetra.skywheel.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.RewardListAdapter;
import com.bratetra.skywheel.base.BaseFragment;
import com.bratetra.skywheel.bean.RewardListBean;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.view.SwipeItemLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 奖励记录
 */
public class RewardListFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    @Override
    public int getLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findListViews();
        // The key is read as an int; if it is missing, getInt yields 0, and null arguments make
        // this call throw.
        type = getArguments().getInt("type");
        LogUtil.log("类型。。。。", type);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        rewardList = new ArrayList<>();
        adapter = new RewardListAdapter(rewardList, getActivity());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadRewardList();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 532, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_noDataNext:
                // Retry from the empty state restarts at page 1 and shows the progress indicator
                // again, subject to the loadedTypes gate.
                isFirstLoad = true;
                pageIndex = 1;
                loadRewardList();
                break;
            default:
                break;
        }
    }

    /**
     * Maps a type to true once a request for it has been sent. A true entry makes loadRewardList
     * and onRefresh return at once.
     */
    Map<Integer, Boolean> loadedTypes = new HashMap<>();
    List<RewardListBean> rewardList;
    RewardListAdapter adapter;
    private int type;
    private boolean isFirstLoad = true;
    /**
     * The page number sent as "page". Refresh and retry reset it to 1.
     */
    int pageIndex = 1;

    /**
     * 加载奖励明细
     */
    private void loadRewardList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 533, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        int typeRequest = type;
        // containsKey is checked first, so get never unboxes a missing null.
        if (loadedTypes.containsKey(typeRequest) && loadedTypes.get(typeRequest)) {
            return;
        }

        // The flag is set before the request goes out, so pulls or taps while it is pending cannot
        // send a duplicate.
        loadedTypes.put(typeRequest, true);
        // Progress shows only on the first load. Refresh and load-more clear isFirstLoad
        // beforehand, so they show no extra progress.
        if (isFirstLoad) {
            showProgress();
            isFirstLoad = false;
        }
        LogUtil.log("访问的类型。。。。", type);
        LogUtil.log("访问的类型页数。。。。", pageIndex);
        // The requested type is handed to RewardListCallback along with the fragment.
        com.lzy.okgo.OkGo.get("http://api.app.example/user/incomeInfo")
                .params("page", pageIndex)
                .params("type", type)
                .execute(new RewardListCallback(this, typeRequest));
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 534, new Class[]{com.scwang.smartrefresh.layout.api.RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is cleared first, so a refresh never shows the progress indicator, even when the
        // gate below returns early.
        isFirstLoad = false;
        // 这一类还在加载时不重置页码：它的回复会收起刷新
        if (loadedTypes.containsKey(type) && loadedTypes.get(type)) {
            return;
        }
        pageIndex = 1;
        loadRewardList();
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 535, new Class[]{com.scwang.smartrefresh.layout.api.RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Load-more requests the current pageIndex. Like any other load, it is blocked while this
        // type's flag is true.
        isFirstLoad = false;
        loadRewardList();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
