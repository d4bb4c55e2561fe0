/*
 * Butter Knife binding for WithdrawActivity. The constructor finds each of the five required views
 * by id in source, casts it to its field type and stores it on the target. unbind nulls the same
 * five fields.
 */
package com.bratetra.skywheel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type, so layout changes must keep these ids and classes.
    target.moneyLl = Utils.findRequiredViewAsType(source, R.id.moneyLl, "field 'moneyLl'", LinearLayout.class);
    target.et_withdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawMoney, "field 'et_withdrawMoney'", EditText.class);
    target.gv_withdrawList = Utils.findRequiredViewAsType(source, R.id.gv_withdrawList, "field 'gv_withdrawList'", GridView.class);
    target.tv_withdrawDoing = Utils.findRequiredViewAsType(source, R.id.tv_withdrawDoing, "field 'tv_withdrawDoing'", TextView.class);
    target.tv_withdrawHint = Utils.findRequiredViewAsType(source, R.id.tv_withdrawHint, "field 'tv_withdrawHint'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Unbinding twice throws. target is cleared before the fields, so a repeated call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyLl = null;
    target.et_withdrawMoney = null;
    target.gv_withdrawList = null;
    target.tv_withdrawDoing = null;
    target.tv_withdrawHint = null;
  }
}
