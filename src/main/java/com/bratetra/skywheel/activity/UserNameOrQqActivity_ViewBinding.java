/*
 * Binds UserNameOrQqActivity's two view fields and clears them again. Each lookup throws if its id
 * is missing from the layout or has another type. unbind throws on a second call because target is
 * already null.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserNameOrQqActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
private UserNameOrQqActivity target;

public UserNameOrQqActivity_ViewBinding(UserNameOrQqActivity target, View source) {
    this.target = target;

    target.etNameOrQq = Utils.findRequiredViewAsType(source, R.id.et_nameOrQq, "field 'etNameOrQq'", EditText.class);
    target.tvUserMsgHint = Utils.findRequiredViewAsType(source, R.id.tv_userMsgHint, "field 'tvUserMsgHint'", TextView.class);
  }

@Override
  public void unbind() {
    // When PatchProxy reports the call as supported through changeQuickRedirect, unbind returns at
    // once and leaves both fields bound.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 200, new Class[0],void.class).isSupported) {
      return;
    }
    UserNameOrQqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNameOrQq = null;
    target.tvUserMsgHint = null;
  }
}
