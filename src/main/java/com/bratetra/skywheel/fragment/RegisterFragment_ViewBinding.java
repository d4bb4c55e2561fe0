/*
 * Binds the seven registration views onto RegisterFragment fields and clears them again. The
 * constructor must run before anything touches those fields. unbind nulls them, and may run only
 * once. RegisterCallback and SendVerifyCallback treat a null tvRegisterClick as the sign that the
 * screen is gone.
 */
package com.bratetra.skywheel.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用户注册
 */
public class RegisterFragment_ViewBinding implements Unbinder {


    private RegisterFragment target;

    public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // from source or the view has another type.
        target.tvRegisterClick = Utils.findRequiredViewAsType(source, R.id.tv_registerClick, "field 'tvRegisterClick'", TextView.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        target.ivSelectProtocol = Utils.findRequiredViewAsType(source, R.id.iv_selectProtocol, "field 'ivSelectProtocol'", ImageView.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 529, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RegisterFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Late reply callbacks check this field, so nulling it is what makes them drop their work.
        target.tvRegisterClick = null;
        target.etTel = null;
        target.etPwd = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.ivSelectProtocol = null;
        target.tvProtocol = null;


    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
