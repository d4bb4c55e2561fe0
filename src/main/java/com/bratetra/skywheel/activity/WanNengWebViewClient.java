/*
 * Controls navigation and titles for the web activity's WebView. shouldOverrideUrlLoading lets
 * UrlRouter claim internal URLs first. Other URLs get their web cookies synced, are loaded in the
 * same WebView and set the top title. APK and download URLs are also handed to an outside app via
 * ACTION_VIEW. onPageFinished turns network images back on and shows the finished page's title
 * when it is not empty.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.UrlRouter;
import com.bratetra.skywheel.view2.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @ClassName: WanNengWebViewClient
 * @Description: 网页加载的处理
 */
public class WanNengWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WanNengWebActivity activity;

    WanNengWebViewClient(WanNengWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // This hook returns a value, so when a patch handles it, the patch's boolean becomes the
        // method's result.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 211, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }

        if (activity.webWanNeng != null) {
            LogUtil.log("加载的网页", url);
            // A URL that UrlRouter handles stops here, with no cookie sync and no loading in this
            // WebView.
            if (UrlRouter.handleInternalUrl(url, activity)) {
                return true;
            }
            AppUtils.syncWebCookies(activity, url, 1);
            if (url.equals("browser://reload_webview")) {
                //重新加载数据
                activity.webWanNeng.loadUrl(url);
            }
            if (url != null) {
                activity.webWanNeng.loadUrl(url);
            }
            // loadUrl is asynchronous, so this is the title the WebView holds at that moment,
            // usually the previous page's. onPageFinished updates it once the new page has loaded.
            if (activity.webWanNeng.getTitle() != null && activity.topTitleMiddle != null) {
                activity.topTitleMiddle.setText(activity.webWanNeng.getTitle());
            }
        }

        // This check runs even when webWanNeng is null. For example, a URL ending in ".apk" or
        // containing "caomeiTarget=download" is also opened in an outside app that can browse it.
        if (url.endsWith(".apk") || url.contains("caomeiTarget=download")) {
            LogUtil.log(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
        // Returning true tells the WebView not to load the URL itself, since this method has
        // already loaded or routed it.
        return true;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{webView, url, bitmap}, this, changeQuickRedirect, false, 212, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 213, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageFinished(view, url);
        //改变title
        if (activity.webWanNeng != null) {
            String title = view.getTitle();
            LogUtil.log("url的标题。。。", title);
            // Network images are unblocked only once the page has finished loading.
            activity.webWanNeng.getSettings().setBlockNetworkImage(false);
            if (!TextUtils.isEmpty(title) && activity.topTitleMiddle != null) {
                activity.topTitleMiddle.setText(title);
            }
        }
    }
}
