/*
 * Links UserMsgInfoActivity's twelve view fields to views in source and clears them again. Each
 * lookup uses Utils.findRequiredViewAsType, which throws if the id is missing or the view has
 * another type, so the layout must contain every id. unbind nulls the same fields and allows only
 * one call per binding.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserMsgInfoActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
/**
 * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
 */
private UserMsgInfoActivity target;

public UserMsgInfoActivity_ViewBinding(UserMsgInfoActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message when this lookup fails.
    target.tvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_userInfoPhone, "field 'tvUserInfoPhone'", TextView.class);
    target.tvUserInfoWechat = Utils.findRequiredViewAsType(source, R.id.tv_userInfoWechat, "field 'tvUserInfoWechat'", TextView.class);
    target.etUserInfoName = Utils.findRequiredViewAsType(source, R.id.et_userInfoName, "field 'etUserInfoName'", EditText.class);
    target.tvUserInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_userInfoSex, "field 'tvUserInfoSex'", TextView.class);
    target.llUserInfoSex = Utils.findRequiredViewAsType(source, R.id.ll_userInfoSex, "field 'llUserInfoSex'", LinearLayout.class);
    target.tvUserInfoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_userInfoBirthday, "field 'tvUserInfoBirthday'", TextView.class);
    target.llUserInfoBirthday = Utils.findRequiredViewAsType(source, R.id.ll_userInfoBirthday, "field 'llUserInfoBirthday'", LinearLayout.class);
    target.etUserInfoQq = Utils.findRequiredViewAsType(source, R.id.et_userInfoQq, "field 'etUserInfoQq'", EditText.class);
    target.tvUserTip = Utils.findRequiredViewAsType(source, R.id.tv_userTip, "field 'tvUserTip'", TextView.class);
    target.tvSaveUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_saveUserInfo, "field 'tvSaveUserInfo'", TextView.class);
    target.ll_userBg = Utils.findRequiredViewAsType(source, R.id.ll_userBg, "field 'll_userBg'", LinearLayout.class);
    target.llBindWechat = Utils.findRequiredViewAsType(source, R.id.ll_bindWechat, "field 'llBindWechat'", LinearLayout.class);
  }

@Override
  public void unbind() {
    // When PatchProxy reports the call as supported through changeQuickRedirect, unbind returns
    // and leaves every field bound.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 197, new Class[0],void.class).isSupported) {
      return;
    }
    UserMsgInfoActivity target = this.target;
    // A second unbind finds target null and throws, so a binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code touching these fields sees null, which the receiver's null
    // check on tvUserInfoWechat allows for.
    target.tvUserInfoPhone = null;
    target.tvUserInfoWechat = null;
    target.etUserInfoName = null;
    target.tvUserInfoSex = null;
    target.llUserInfoSex = null;
    target.tvUserInfoBirthday = null;
    target.llUserInfoBirthday = null;
    target.etUserInfoQq = null;
    target.tvUserTip = null;
    target.tvSaveUserInfo = null;
    target.ll_userBg = null;
    target.llBindWechat = null;
  }
}
