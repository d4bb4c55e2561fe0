/*
 * ButterKnife-style binding for MainMineFragment. The constructor looks up each annotated id in
 * the inflated view and assigns it to the matching field, and unbind clears them all again. It has
 * to be created after the layout is inflated, and unbind can succeed only once.
 */
package com.bratetra.skywheel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view.RoundImageView;

public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private MainMineFragment target;

  public MainMineFragment_ViewBinding(MainMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when an
    // id is missing or the view has the wrong type, so a layout change that breaks a field fails
    // at bind time.
    target.rivUserHead = Utils.findRequiredViewAsType(source, R.id.riv_userHead, "field 'rivUserHead'", RoundImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
    target.ivSignin = Utils.findRequiredViewAsType(source, R.id.iv_signin, "field 'ivSignin'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvImmediateWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_immediateWithdrawal, "field 'tvImmediateWithdrawal'", TextView.class);
    target.tvShareDetail = Utils.findRequiredViewAsType(source, R.id.tv_shareDetail, "field 'tvShareDetail'", TextView.class);
    target.tvIncomeDetail = Utils.findRequiredViewAsType(source, R.id.tv_incomeDetail, "field 'tvIncomeDetail'", TextView.class);
    target.tvSeeHistory = Utils.findRequiredViewAsType(source, R.id.tv_seeHistory, "field 'tvSeeHistory'", TextView.class);
    target.tvTheNew = Utils.findRequiredViewAsType(source, R.id.tv_theNew, "field 'tvTheNew'", TextView.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_myBalance, "field 'tvMyBalance'", TextView.class);
    target.tvMyDisciples = Utils.findRequiredViewAsType(source, R.id.tv_myDisciples, "field 'tvMyDisciples'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_aboutUs, "field 'tvAboutUs'", TextView.class);
    target.tvWithdrawDetail = Utils.findRequiredViewAsType(source, R.id.tv_withdrawDetail, "field 'tvWithdrawDetail'", TextView.class);
    target.llWithdrawAllGone = Utils.findRequiredViewAsType(source, R.id.ll_withdrawAllGone, "field 'llWithdrawAllGone'", LinearLayout.class);
    target.ll_myBalanceGone = Utils.findRequiredViewAsType(source, R.id.ll_myBalanceGone, "field 'll_myBalanceGone'", LinearLayout.class);
    // copy_btn is bound as a plain View, so a view of any type with this id will do.
    target.copy_btn = Utils.findRequiredView(source, R.id.copy_btn, "field 'copy_btn'");
  }

  @Override
  public void unbind() {
    MainMineFragment target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into the view tree.
    target.rivUserHead = null;
    target.tvUserId = null;
    target.ivSignin = null;
    target.ivSetting = null;
    target.tvImmediateWithdrawal = null;
    target.tvShareDetail = null;
    target.tvIncomeDetail = null;
    target.tvSeeHistory = null;
    target.tvTheNew = null;
    target.tvMyBalance = null;
    target.tvMyDisciples = null;
    target.tvAboutUs = null;
    target.tvWithdrawDetail = null;
    target.llWithdrawAllGone = null;
    target.ll_myBalanceGone = null;
    target.copy_btn = null;
  }
}
