/*
 * Loads every requested URL inside the same WebView and returns true, marking the request as
 * handled there.
 */
package com.bratetra.skywheel.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    final BaseWebView webView;

    BaseWebViewClient(BaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }


}
