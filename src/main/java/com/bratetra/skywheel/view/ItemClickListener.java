/*
 * Forwards a click on the scrolling text view to its item listener as the list position of the
 * text currently shown.
 */
package com.bratetra.skywheel.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final VerticalTextview textView;

  ItemClickListener(VerticalTextview textView) {
    this.textView = textView;
  }

  @Override
  public void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1059,
        new Class[]{View.class}, void.class).isSupported) {
      return;
    }
    // No callback without a listener, with an empty list, or while currentIndex is -1; otherwise
    // index 7 over 3 texts reports position 1.
    if (textView.itemClickListener != null && textView.textList.size() > 0
        && textView.currentIndex != -1) {
      textView.itemClickListener.onItemSelected(textView.currentIndex % textView.textList.size());
    }
  }
}
