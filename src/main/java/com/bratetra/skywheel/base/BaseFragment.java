/*
 * Base class for fragments in this package. onCreateView inflates the subclass layout, binds its
 * views with ButterKnife, builds one reusable progress dialog, sets up the app bar when enabled,
 * and then calls initViews and initData in that order. Helpers switch the screen between its
 * content and an empty or no-network placeholder. findNoDataViews must run before
 * updateNoDataState, and findListViews before updateListState, because those lookups fill the
 * fields the update methods use. Teardown is split: onDestroyView unregisters from EventBus, while
 * onDestroy unbinds the views and releases the dialog and the app bar helper.
 */
package com.bratetra.skywheel.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.dialog.SingleDialog;
import com.bratetra.skywheel.dialog.SingleDialogListener;
import com.bratetra.skywheel.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaq.zaqbaselibrary.appbarutil.AppBarUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, SingleDialogListener {

    /**
     * Stays null when getLayoutId returns 0, because inflation is skipped in that case.
     */
    protected View rootView;
    private Unbinder unbinder;
    private AlertDialog progressDialog;
    private View progressView;
    private SingleDialog messageDialog;

    //无数据状态的View
    private LinearLayout haveDataLayout;//有数据
    private RelativeLayout noDataLayout;//无数据
    private ImageView noDataIconView;//背景
    private TextView noDataHintView;//标题
    private TextView noDataDesView;//内容
    public TextView noDataNextView;
    /**
     * Type codes passed to updateNoDataState and updateListState to choose which placeholder text
     * to show.
     */
    public int noNetType = 1;
    public int noMessageType = 2;
    private View fillView;//填充View
    public SmartRefreshLayout refreshLayout;
    private LinearLayout topTitleLayout;
    public RecyclerView recyclerView;
    protected AppBarUtil appBarUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.log("setLayoutId().....", getLayoutId());
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding happens before initViews and initData, so subclasses can already use their bound
        // fields there.
        unbinder = ButterKnife.bind(this, rootView);
        // The progress view is inflated once here and reused by each showProgress call.
        progressView = View.inflate(getActivity(), R.layout.progressbar_popxml, null);
        progressDialog = new AlertDialog.Builder(getActivity(), R.style.full_dialog_comment).create();
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        progressDialog.setCancelable(true);

        // isAppBarEnabled returns true by default; a subclass overrides it to skip initAppBar.
        if (isAppBarEnabled()) {
            initAppBar();
        }
        initViews();
        initData();

        return rootView;
    }

    /**
     * Each call builds a new dialog and replaces messageDialog, so onOkClicked dismisses the
     * dialog opened most recently.
     */
    public void showConfirmDialog(String title, String content) {
        messageDialog = new SingleDialog(getActivity(), title, content, "确定");
        messageDialog.show();
        messageDialog.setListener(this);

    }

    @Override
    public void onOkClicked() {
        // Called through SingleDialogListener, because showConfirmDialog registers this fragment
        // as the listener.
        messageDialog.dismiss();
    }

    public void initAppBar() {
        appBarUtil = AppBarUtil.with(this);
        appBarUtil.setViewPaddingByStatusBarHeight(true, 0.2f)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public boolean isAppBarEnabled() {
        return true;
    }

    /**
     * Returning 0 skips inflation, and rootView then keeps its previous value.
     */
    public abstract int getLayoutId();

    /**
     * 初始化用户界面
     */
    public abstract void initViews();

    public abstract void initData();

    /**
     * Empty by default. The update methods attach this listener to the reload view in the
     * no-network state, so a subclass overrides this method to handle retry.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (appBarUtil != null) {
            appBarUtil.destroy();
        }

    }

    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
            // The content view is set after show(), because an AlertDialog sets up its own layout
            // when first shown and would replace content set earlier.
            progressDialog.setContentView(progressView);
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            // cancel() also dismisses the dialog, so it hides even though it was made cancelable.
            progressDialog.cancel();
        }
    }

    /**
     * Needs a layout that contains all these ids, and must run after inflation, for example from
     * initViews.
     */
    public void findNoDataViews() {
        haveDataLayout = rootView.findViewById(R.id.ll_haveData);
        noDataLayout = rootView.findViewById(R.id.rl_nodata);
        noDataIconView = rootView.findViewById(R.id.iv_noDataIcon);
        noDataHintView = rootView.findViewById(R.id.tv_noDataHint);
        noDataDesView = rootView.findViewById(R.id.tv_noDataDes);
        noDataNextView = rootView.findViewById(R.id.tv_noDataNext);
        fillView = rootView.findViewById(R.id.view_tianChong);
    }

    /**
     * For example, (false, any msg, noNetType) shows the no-network hint, description and reload
     * button. (false, AppConstants.noDataFlag, noMessageType) shows only the no-message hint. Any
     * other type, or another msg, leaves the texts as they were set before.
     */
    public void updateNoDataState(boolean isHaveDate, String msg, int type) {
        if (isHaveDate) {
            haveDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            haveDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            if (type == noNetType) {
                noDataHintView.setText(getResources().getString(R.string.strNoNetHint));
                noDataDesView.setVisibility(View.VISIBLE);
                noDataDesView.setText(getResources().getString(R.string.strNoNetDes));
                noDataNextView.setText(getResources().getString(R.string.strNoNetReLoad));
                noDataNextView.setVisibility(View.VISIBLE);
                noDataNextView.setOnClickListener(this);
            } else if ((type == noMessageType) && msg.equals(AppConstants.noDataFlag)) {
                noDataHintView.setText(getResources().getString(R.string.strNoMessage));
                noDataDesView.setVisibility(View.GONE);
                noDataNextView.setVisibility(View.GONE);
            }

        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Unlike findNoDataViews, this does not look up haveDataLayout. The list state shows and hides
     * refreshLayout instead.
     */
    public void findListViews() {
        //初始化列表的View
        //定义标题
        noDataLayout = rootView.findViewById(R.id.rl_nodata);
        topTitleLayout = rootView.findViewById(R.id.ll_baseTopTitle);
        topTitleLayout.setVisibility(View.GONE);
        //初始化下拉  列表
        refreshLayout = rootView.findViewById(R.id.refresh_baseList);
        recyclerView = rootView.findViewById(R.id.recycler_baseList);
        //初始化空数据View
        noDataIconView = rootView.findViewById(R.id.iv_noDataIcon);
        noDataHintView = rootView.findViewById(R.id.tv_noDataHint);
        noDataDesView = rootView.findViewById(R.id.tv_noDataDes);
        noDataNextView = rootView.findViewById(R.id.tv_noDataNext);
        fillView = rootView.findViewById(R.id.view_tianChong);
    }

    /**
     * heightPX sets the height of a filler below the placeholder. With 0 the filler is hidden;
     * with 120 it becomes 120 px tall and visible. The placeholder text follows the same type
     * rules as updateNoDataState.
     */
    public void updateListState(boolean isHaveDate, String msg, int type, int heightPX) {
        if (isHaveDate) {
            refreshLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            //填充底部高度
            if(heightPX==0){
                fillView.setVisibility(View.GONE);
            }else {
                // Only the height changes; the width stays WRAP_CONTENT.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.height = heightPX;
                fillView.setLayoutParams(lp);
                fillView.setVisibility(View.VISIBLE);
            }
            refreshLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            if (type == noNetType) {
                noDataHintView.setText(getResources().getString(R.string.strNoNetHint));
                noDataDesView.setVisibility(View.VISIBLE);
                noDataDesView.setText(getResources().getString(R.string.strNoNetDes));
                noDataNextView.setText(getResources().getString(R.string.strNoNetReLoad));
                noDataNextView.setVisibility(View.VISIBLE);
                noDataNextView.setOnClickListener(this);
            } else if ((type == noMessageType) && msg.equals(AppConstants.noDataFlag)) {
                noDataHintView.setText(getResources().getString(R.string.strNoMessage));
                noDataDesView.setVisibility(View.GONE);
                noDataNextView.setVisibility(View.GONE);
            }

        }
    }

}
