/*
 * Opens the page whose address arrives in the intent extra "url" inside a BaseWebView, with
 * JavaScript on and a ShareJsBridge exposed to the page. initViews reads the address and allows
 * third-party cookies. initData configures the web view, syncs cookies for that address and then
 * loads it, and onDestroy destroys the web view. isSameHost compares the hosts of two addresses.
 */
package com.bratetra.skywheel.activity;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.base.BaseWebView;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.view2.AppUtils;
import com.umeng.socialize.UMShareListener;

public class AirticleDetailActivity extends BaseActivity {
    @BindView(R.id.webView)
    BaseWebView mWebView;

    String url;


    private UMShareListener shareListener = new ArticleShareListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_airticle_detail;
    }

    @Override
    public void initViews() {
        setTopTitle(false, 0, 0, View.GONE, R.string.app_name, 0);
        url = getIntent().getStringExtra("url");
        LogUtil.log("文章详情的url.....", url);

        if (Build.VERSION.SDK_INT >= 21) {
            // Third-party cookie control exists only from API 21, hence the version check.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

    }

    @Override
    public void initData() {
        mWebView.setWebViewClient(new AirticleDetailWebViewClient(AirticleDetailActivity.this));

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the ShareJsBridge object under the name webViewBridge; JavaScript is
        // enabled on the line before, which the bridge needs.
        mWebView.addJavascriptInterface(new ShareJsBridge(AirticleDetailActivity.this), "webViewBridge");

        if (Build.VERSION.SDK_INT >= 21) {

            // 5.0起默认不许http和https混合：https页里的http图片照常显示，http脚本不加载

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        AppUtils.syncWebCookies(AirticleDetailActivity.this, url, 0);
        mWebView.loadUrl(url);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
        }

    }


    /**
     * Returns true only when both addresses parse to equal hosts; any exception, including the one
     * raised when the first address has no host, is printed and yields false.
     */
    final boolean isSameHost(String url1, String url2) {
        boolean sameHost = false;

        try {
            Uri uri1 = Uri.parse(url1);

            Uri uri2 = Uri.parse(url2);

            if (uri1.getHost().equals(uri2.getHost())) {
                sameHost = true;

            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return sameHost;

    }
}
