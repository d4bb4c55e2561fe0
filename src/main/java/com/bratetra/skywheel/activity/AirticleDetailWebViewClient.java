/*
 * Handles link clicks and page completion for the article-detail activity's WebView, reading and
 * changing that activity's url, mWebView and topTitleMiddle fields directly. A web link on the
 * same host as the activity's url opens a new copy of the activity. A web link on another host
 * loads in place, after the "webViewBridge" interface is removed and cookies are synced. Any other
 * scheme goes to the system. When a page finishes, its title goes into the header and network
 * image blocking is turned off.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.view2.AppUtils;

public class AirticleDetailWebViewClient extends WebViewClient {

    //情报详情的htmlwebView

    final AirticleDetailActivity activity;

    AirticleDetailWebViewClient(AirticleDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.log("是否进入加载url的方法。。。。。。",url);
        // Every http or https URL takes this branch. Returning true below stops the WebView from
        // loading the URL by itself, so each branch has to start the load on its own.
        if (url.startsWith("http") || url.startsWith("https") ) {
            LogUtil.log("是否进入加载url的方法进入进入进入进入。。。。。。",url);
            // Same host as the page this activity opened with: a new activity is pushed with the
            // link as its "url" extra, so each article gets its own back-stack entry.
            if (activity.isSameHost(activity.url,url)){
                Intent intent = new Intent(activity,AirticleDetailActivity.class);
                intent.putExtra("url",url);
                activity.startActivity(intent);
            }else {
                // If mWebView is already null, the click does nothing.
                if (activity.mWebView!=null){
                    activity.mWebView.getSettings().setJavaScriptEnabled(true);
                    // 别的域名的网页不能调用分享桥
                    activity.mWebView.removeJavascriptInterface("webViewBridge");
                    //同步cookie
                    AppUtils.syncWebCookies(activity,url,0);
                    activity.mWebView.loadUrl(url);
                }
            }


            return true;
        }
        LogUtil.log("是否进入加载url的方法没有没有没有。。。。。。",url);
        try {
            // A non-web scheme goes to whichever app handles it. If none does, startActivity
            // throws and the exception is swallowed, so the click is dropped and the app does not
            // crash.
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            activity.startActivity(intent);
        }catch (Exception e){

        }

        return true;//返回true防止重复加载
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = view.getTitle();
        LogUtil.log("url的标题。。。",title);
        // An empty title leaves the previous header text in place.
        if (!TextUtils.isEmpty(title)){
            activity.topTitleMiddle.setText(title);
        }
        // This runs after every finished page, so an image block set before loading lasts only
        // until the first page completes.
        if (activity.mWebView!=null&&activity.mWebView.getSettings()!=null){
            activity.mWebView.getSettings().setBlockNetworkImage(false);
        }

    }

}
