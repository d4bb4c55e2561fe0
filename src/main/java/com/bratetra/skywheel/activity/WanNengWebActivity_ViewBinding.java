/*
 * Butter Knife binding for WanNengWebActivity. The constructor looks up the required web_wanNeng
 * view in source and assigns it to the field, and unbind clears that field again.
 */
package com.bratetra.skywheel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseWebView;

public class WanNengWebActivity_ViewBinding implements Unbinder {
  private WanNengWebActivity target;

  public WanNengWebActivity_ViewBinding(WanNengWebActivity target, View source) {
    this.target = target;

    target.webWanNeng = Utils.findRequiredViewAsType(source, R.id.web_wanNeng, "field 'webWanNeng'", BaseWebView.class);
  }

  @Override
  public void unbind() {
    WanNengWebActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webWanNeng = null;
  }
}
