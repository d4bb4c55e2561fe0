/*
 * Drives a rotating text display: a message of kind 0 shows the next entry of the view's text list
 * and reposts itself after the fixed interval, while kind 1 removes the pending repost and so
 * stops the cycle.
 */
package com.bratetra.skywheel.view;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoScrollHandler extends Handler {
  public static ChangeQuickRedirect changeQuickRedirect;
  final VerticalTextview textView;
  final long intervalMillis;

  AutoScrollHandler(VerticalTextview textView, long intervalMillis) {
    this.textView = textView;
    this.intervalMillis = intervalMillis;
  }

  @Override
  public void handleMessage(Message msg) {
    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1058,
        new Class[]{Message.class}, void.class).isSupported) {
      return;
    }
    switch (msg.what) {
      case 1: // stop scrolling
        textView.textHandler.removeMessages(0);
        break;
      case 0: // show the next text and schedule the following one
        if (textView.textList.size() > 0) {
          textView.currentIndex++;
          // The index wraps by modulo, so with three texts and currentIndex going to 4, entry 1 is
          // shown.
          textView.setText(textView.textList.get(textView.currentIndex % textView.textList.size()));
        }
        // Reposted even with an empty list, so the cycle keeps running until a kind 1 message
        // stops it.
        textView.textHandler.sendEmptyMessageDelayed(0, intervalMillis);
        break;
    }
  }
}
