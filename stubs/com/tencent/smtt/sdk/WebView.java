// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebView: a frame around the system android.webkit.WebView (as X5 is when its own engine is absent).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The page is drawn by the system WebView that getView() returns, filling this frame; other
 * children added to the frame lie over it. Its scrolling is passed on to onScrollChanged here.
 */
public class WebView extends FrameLayout {
    private final SystemWebView systemWebView;
    private WebSettings webSettings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        systemWebView = new SystemWebView(context);
        addView(systemWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 实际显示网页的 View
     */
    public View getView() {
        return systemWebView;
    }

    public WebSettings getSettings() {
        if (webSettings == null) {
            webSettings = new WebSettings(systemWebView.getSettings());
        }
        return webSettings;
    }

    public void setWebChromeClient(final WebChromeClient client) {
        if (client == null) {
            systemWebView.setWebChromeClient(null);
            return;
        }
        systemWebView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }
        });
    }

    private class SystemWebView extends android.webkit.WebView {

        SystemWebView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            WebView.this.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
