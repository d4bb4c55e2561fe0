/*
 * X5 WebView from the Tencent SDK with a thin horizontal progress bar overlaid on it. Every
 * constructor stores the context and then runs initWebView. initWebView adds the bar as a child
 * and turns on JavaScript, storage, caching, zoom and overview layout. It also hands this view to
 * a touch listener on the inner view and to a WebProgressChromeClient. onScrollChanged reapplies
 * the bar's full width and fixed height on every scroll before the superclass handles it.
 */
package com.bratetra.skywheel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view2.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class WebViewX5 extends WebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Package-visible, so same-package classes that hold this view can reach it.
    ProgressBar progressBar;

    private int progressHeight;

    private Context context;

    public WebViewX5(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // context must be assigned before initWebView, which reads the field to build the progress
        // bar.
        initWebView();
    }

    public WebViewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWebView();
    }

    public WebViewX5(Context context) {
        super(context);
        this.context = context;
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1060, new Class[0], Void.TYPE).isSupported) return;

        // 设置绑定horizontal样式进度条，设置设置进度条的高度
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Three dp converted to pixels, reused later by onScrollChanged.
        progressHeight = AppUtils.dp2px(context, 3);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressHeight));
        progressBar.setProgressDrawable(
                context.getResources().getDrawable(R.drawable.webview_progressbar_horizontal));

        // Added as a child of the WebView itself, so it draws over the page content.
        addView(progressBar);

        setVerticalScrollBarEnabled(false);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        // 获取WebView的设置
        WebSettings webSettings = this.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport with overview mode lays pages out at their own viewport width and zooms
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE sets no practical limit on the app cache size.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(2);
        webSettings.setMixedContentMode(0);

        getView().setClickable(true);

        // The touch listener is attached to the inner view from getView() but holds this wrapper
        // instance.
        getView().setOnTouchListener(new WebViewTouchListener(this));

        setWebChromeClient(new WebProgressChromeClient(this));

    }

    /**
     * 监听scrollview上下滑动的方法，调整进度条
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{l, t, oldl, oldt}, this, changeQuickRedirect, false, 1061, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) return;

        // Reuses the existing params object, forcing MATCH_PARENT width and the stored pixel
        // height each time.
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = progressHeight;
        progressBar.setLayoutParams(params);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
