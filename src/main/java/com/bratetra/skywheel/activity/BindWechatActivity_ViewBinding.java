/*
 * Links BindWechatActivity's bind button field to the view with id bind, as a plain View with no
 * type cast, and clears it in unbind. unbind runs its body only when the Robust PatchProxy check
 * reports no patch, and it throws on a second call because target is already null.
 */
package com.bratetra.skywheel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindWechatActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BindWechatActivity target;

    public BindWechatActivity_ViewBinding(BindWechatActivity bindWechatActivity, View view) {
        this.target = bindWechatActivity;
        bindWechatActivity.bindLl = Utils.findRequiredView(view, R.id.bind, "field 'bindLl'");
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64, new Class[0], Void.TYPE).isSupported) {
            BindWechatActivity bindWechatActivity = this.target;
            if (bindWechatActivity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            bindWechatActivity.bindLl = null;
        }
    }
}
