/*
 * Mirrors page loading progress onto the web view's progress bar: at 100 the bar is hidden,
 * otherwise it is made visible and set to the reported value, and the default handling runs
 * afterwards in both cases.
 */
package com.bratetra.skywheel.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebProgressChromeClient extends WebChromeClient {
  public static ChangeQuickRedirect changeQuickRedirect;
  final WebViewX5 webView;

  WebProgressChromeClient(WebViewX5 webView) {
    super();
    this.webView = webView;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 1062,
        new Class[]{WebView.class, int.class}, void.class).isSupported) {
      return;
    }
    if (newProgress == 100) {
      webView.progressBar.setVisibility(View.GONE);
    } else {
      // Only a GONE bar is reshown, so an INVISIBLE one stays hidden while its progress still
      // updates.
      if (webView.progressBar.getVisibility() == View.GONE)
        webView.progressBar.setVisibility(View.VISIBLE);
      webView.progressBar.setProgress(newProgress);
    }
    super.onProgressChanged(view, newProgress);
  }

}
