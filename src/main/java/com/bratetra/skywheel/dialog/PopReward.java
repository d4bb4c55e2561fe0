/*
 * Drop-down list for choosing an income type, shown under a title view. initView inflates and
 * binds the layout, measures its natural width once into contentWidth, and routes clicks on the
 * four type entries and the background view to onClick. onClick turns each entry into a numeric
 * type for the IncomeTypeListener. toggleDropDown shows the popup centred under the given view, or
 * dismisses it when it is already showing. Selecting a type does not dismiss the popup by itself.
 */
package com.bratetra.skywheel.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 打赏记录的下拉列表
 */

public class PopReward extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    Activity activity;
    @BindView(R.id.tv_incomeAll)
    TextView tvIncomeAll;
    @BindView(R.id.tv_incomeAirticle)
    TextView tvIncomeAirticle;
    @BindView(R.id.tv_incomeApprentice)
    TextView tvIncomeApprentice;
    @BindView(R.id.tv_incomeActive)
    TextView tvIncomeActive;

    @BindView(R.id.view_incomeBg)
    View viewincomeBg;
    private IncomeTypeListener listener;
    /**
     * Natural width of the content, set once in initView; toggleDropDown uses it to centre the
     * list.
     */
    private int contentWidth;//列表的宽度

    public PopReward(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 394, new Class[0], void.class).isSupported) {
            //1.获得LayoutInflater对象
            //2.调用LayoutInflater对象的inflate方法创建布局文件的view对象
            View view = LayoutInflater.from(activity).inflate(R.layout.pop_reward, null);
            //3.把view对象传入到popupwindow中
            setContentView(view);
            //4.注入控件
            ButterKnife.bind(this, view);
            //5.设置窗体属性
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置窗体获取焦点
            setFocusable(true);
            //设置点击窗体外消失
            setOutsideTouchable(true);
            //打开窗体触摸功能
            setTouchable(true);
            //设置展现方式（动画形式）

            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setAnimationStyle(R.style.popRewardAnimation);
            // Measuring with size 0 in UNSPECIFIED mode gives the content's natural size, which
            // getMeasuredWidth below reads; without it, that width would be 0.
            view.measure(0,0);


            setOnDismissListener( new PopRewardDismissListener(this));
            //列表弹窗的宽度
            contentWidth = view.getMeasuredWidth();

            tvIncomeAll.setOnClickListener(this);
            tvIncomeAirticle.setOnClickListener(this);
            tvIncomeApprentice.setOnClickListener(this);
            tvIncomeActive.setOnClickListener(this);
            // The background view is part of the popup's own layout, so tapping it dismisses the
            // popup through onClick.
            viewincomeBg.setOnClickListener(this);
        }
    }


    public void setListener(IncomeTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 395, new Class[]{View.class}, void.class).isSupported) {
            // Type codes are 0 for all, 1 for content, 2 for apprentices and 3 for activities;
            // with no listener set, taps on the entries do nothing.
            switch (v.getId()) {
                //全部
                case R.id.tv_incomeAll:
                    if (listener != null) {
                        listener.onTypeSelected(0);
                    }
                    break;
                //拾问内容
                case R.id.tv_incomeAirticle:
                    if (listener != null) {
                        listener.onTypeSelected(1);
                    }
                    break;
                //徒弟的进项
                case R.id.tv_incomeApprentice:
                    if (listener != null) {
                        listener.onTypeSelected(2);
                    }
                    break;
                //活动
                case R.id.tv_incomeActive:
                    if (listener != null) {
                        listener.onTypeSelected(3);
                    }
                    break;
                case R.id.view_incomeBg:
                    //点击了灰色的背景area，消失
                    dismiss();
                    break;
            }
        }
    }

    @SuppressLint("NewApi")
    public void toggleDropDown(View tvTitleType) {
        if (!PatchProxy.proxy(new Object[]{tvTitleType}, this, changeQuickRedirect, false, 396, new Class[]{View.class}, void.class).isSupported) {
            // Measures the anchor the same way, so its width is known even before it has been laid
            // out.
            tvTitleType.measure(0, 0);
            if (!isShowing()) {
                //没有显示（消失的时候），再去显示
                //列表弹窗显示时，下拉活动距离title的距离：相差是列表弹窗和title的宽度的差之半
                showAsDropDown(tvTitleType, -Math.abs(tvTitleType.getMeasuredWidth() / 2 - contentWidth / 2), 0);
            } else {
                dismiss();
            }
        }
    }
}
