/*
 * Base for the app's screens. onCreate sets the subclass layout, binds ButterKnife, prepares a
 * progress dialog and wires the shared title bar to the subclass's onClick, then calls initViews
 * and then initData. It also owns the shared empty-state views of list and detail pages. A page
 * calls initListView or initDetailViews before updateListState or updateDetailState, which switch
 * between the content and a no-network or no-data panel. Helpers show and hide the loading dialog,
 * show a one-button message dialog and copy text to the clipboard.
 */
package com.bratetra.skywheel.base;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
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
import com.bratetra.skywheel.toast.ToastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, SingleDialogListener {

    private Unbinder unbinder;
    private AlertDialog progressDialog;
    private View progressView;
    private SingleDialog messageDialog;

    //标题栏，布局里没有标题栏时都为null
    private ImageView topTitleBack;
    public TextView topTitleMiddle;
    private TextView topTitleRight;

    //无数据状态的View
    private LinearLayout haveDataLayout;//有数据
    private RelativeLayout noDataLayout;//无数据
    private TextView noDataHintView;//标题
    private TextView noDataDesView;//内容
    public TextView noDataNextView;
    /**
     * Type codes passed to updateListState and updateDetailState, and compared against in
     * showNoDataType.
     */
    public int noNetState = 1;
    public int noMessageState = 2;
    private View fillView;//填充View
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds and before the title views are looked
        // up, or they find nothing.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        progressView = View.inflate(this, R.layout.progressbar_popxml, null);
        progressDialog = new AlertDialog.Builder(this, R.style.full_dialog_comment).create();
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        // Cancelable, so the back key can close the loading dialog.
        progressDialog.setCancelable(true);

        findTopTitleViews();
        // initViews runs before initData, so subclasses look up their views before loading data
        // into them.
        initViews();
        initData();
    }

    public abstract int getLayoutId();

    /**
     * 初始化用户界面
     */
    public abstract void initViews();

    public abstract void initData();

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

    /**
     * 标题栏的返回、标题和右侧文字都交给子类的 onClick 处理
     */
    private void findTopTitleViews() {
        topTitleBack = findViewById(R.id.iv_backBlackBase);
        topTitleMiddle = findViewById(R.id.tv_baseTopTitleMiddle);
        topTitleRight = findViewById(R.id.tv_baseTopTitleRight);
        if (topTitleBack != null) {
            topTitleBack.setOnClickListener(this);
        }
        if (topTitleMiddle != null) {
            topTitleMiddle.setOnClickListener(this);
        }
        if (topTitleRight != null) {
            topTitleRight.setOnClickListener(this);
        }
    }

    /**
     * 设置标题栏；前三个参数调用处都传 false、0、0，不起作用
     *
     * @param rightVisibility  右侧文字的可见性，如 View.GONE
     * @param titleRes         标题文字，0 不设置（如网页页面用网页标题）
     * @param rightRes         右侧文字，0 不设置
     */
    public void setTopTitle(boolean hideBack, int backIconRes, int titleBgColorRes, int rightVisibility, int titleRes, int rightRes) {
        // A titleRes of 0 leaves the current title text. A layout without the title views ignores
        // the call.
        if (topTitleMiddle != null && titleRes != 0) {
            topTitleMiddle.setText(titleRes);
        }
        if (topTitleRight != null) {
            // rightVisibility applies even when rightRes is 0.
            topTitleRight.setVisibility(rightVisibility);
            if (rightRes != 0) {
                topTitleRight.setText(rightRes);
            }
        }
    }

    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
            // AlertDialog installs its own layout when first shown, so the content view has to be
            // set after show() or it is replaced.
            progressDialog.setContentView(progressView);
        }
    }

    public void hideLoading() {
        if (progressDialog != null) {
            // cancel closes the dialog, and the next showLoading reuses the same dialog and view.
            progressDialog.cancel();
        }
    }

    public void showConfirmDialog(String title, String content) {
        // Each call builds a new dialog and replaces messageDialog, which is the one onOkClicked
        // dismisses.
        messageDialog = new SingleDialog(this, title, content, "确定");
        messageDialog.show();
        messageDialog.setListener(this);
    }

    @Override
    public void onOkClicked() {
        // Dismisses only the dialog from the latest showConfirmDialog call.
        messageDialog.dismiss();
    }

    /**
     * 复制文字并提示已复制
     */
    public void copyText(String text) {
        copyToClipboard(text, true);
    }

    /**
     * 复制文字到剪贴板，showHint 为 false 时不提示
     */
    public void copyToClipboard(String text, boolean showHint) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, and the text replaces the current primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        if (showHint) {
            ToastHelper.showResource(R.string.strCopySuccess);
        }
    }

    /**
     * 详情页（有数据区域 ll_haveData 加无数据区域）的View，在 updateDetailState 之前调用
     */
    public void initDetailViews() {
        haveDataLayout = findViewById(R.id.ll_haveData);
        findNoDataViews();
    }

    /**
     * msg is read only for noMessageState and must then be non-null. heightPX sizes the filler
     * view in pixels, and 0 hides it.
     */
    public void updateDetailState(boolean isHaveDate, String msg, int type, int heightPX) {
        if (isHaveDate) {
            // Requires initDetailViews first, because haveDataLayout and noDataLayout are null
            // until then.
            haveDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            //填充底部高度
            if (heightPX == 0) {
                fillView.setVisibility(View.GONE);
            } else {
                // Width stays WRAP_CONTENT, and only the height is replaced by heightPX.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.height = heightPX;
                fillView.setLayoutParams(lp);
                fillView.setVisibility(View.VISIBLE);
            }
            haveDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            // The panel texts are set only for the two known type codes. Any other value shows the
            // panel with whatever text it last had.
            showNoDataType(msg, type);
        }
    }

    /**
     * 列表页（baselist 布局）的View，在 updateListState 之前调用
     */
    public void initListView() {
        //初始化下拉  列表
        refreshLayout = findViewById(R.id.refresh_baseList);
        recyclerView = findViewById(R.id.recycler_baseList);
        findNoDataViews();
    }

    private void findNoDataViews() {
        noDataLayout = findViewById(R.id.rl_nodata);
        noDataHintView = findViewById(R.id.tv_noDataHint);
        noDataDesView = findViewById(R.id.tv_noDataDes);
        noDataNextView = findViewById(R.id.tv_noDataNext);
        fillView = findViewById(R.id.view_tianChong);
    }

    /**
     * msg is read only for noMessageState and must then be non-null.
     */
    public void updateListState(boolean isHaveDate, String msg, int type) {
        if (isHaveDate) {
            // Requires initListView first. The whole refresh layout, list included, is hidden
            // while the panel shows.
            refreshLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            showNoDataType(msg, type);
        }
    }

    /**
     * 无网络时显示重新加载（点击交给子类的 onClick），无数据时只显示提示
     */
    private void showNoDataType(String msg, int type) {
        // The no-network branch never reads msg.
        if (type == noNetState) {
            noDataHintView.setText(getResources().getString(R.string.strNoNetHint));
            noDataDesView.setVisibility(View.VISIBLE);
            noDataDesView.setText(getResources().getString(R.string.strNoNetDes));
            noDataNextView.setText(getResources().getString(R.string.strNoNetReLoad));
            noDataNextView.setVisibility(View.VISIBLE);
            // The reload view's click goes to this activity's onClick, where a subclass such as a
            // list page handles tv_noDataNext.
            noDataNextView.setOnClickListener(this);
        } else if ((type == noMessageState) && msg.equals(AppConstants.noDataFlag)) {
            noDataHintView.setText(getResources().getString(R.string.strNoMessage));
            // The description and reload views are hidden, so only the hint line shows.
            noDataDesView.setVisibility(View.GONE);
            noDataNextView.setVisibility(View.GONE);
        }
    }
}
