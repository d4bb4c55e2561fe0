/*
 * Touch listener for the web view that always returns false, leaving each touch event unconsumed
 * so the view's own handling still runs.
 */
package com.bratetra.skywheel.view;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public class WebViewTouchListener implements View.OnTouchListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final WebViewX5 webView;

  WebViewTouchListener(WebViewX5 webView) {
    super();
    this.webView = webView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }
}
