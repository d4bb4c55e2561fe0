/*
 * A WebView that installs a BaseWebViewClient wrapping itself when it is inflated from a layout.
 */
package com.bratetra.skywheel.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 页面里用的WebView；默认在本控件内打开所有链接，页面可以换成自己的 WebViewClient
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BaseWebViewClient(this));
    }
}
