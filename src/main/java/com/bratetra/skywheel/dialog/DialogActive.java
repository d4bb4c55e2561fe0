/*
 * Shows a two-panel red-packet dialog. The first panel carries a hint built from the constructor's
 * text; showReward swaps it for a second panel with the reward's name, amount and payout hint.
 * Clicks on the first panel and on the second panel's close icon both go to the
 * ConfirmCancelListener given to setListener. rewardShown decides whether the back key may close
 * the dialog. The views are bound in the constructor, so showReward can be called any time after
 * construction.
 */
package com.bratetra.skywheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.ActiveRewardBean;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DialogActive extends Dialog implements View.OnClickListener{
    /**
     * When a loaded Robust patch sets this and claims a method, the patched version runs and that
     * method's body is skipped; while it is null every body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_openTheRedHintTwo)
    TextView tvOpenTheRedHintTwo;//新用户提示
    @BindView(R.id.tv_openTheRedMoneyTwo)
    TextView tvOpenTheRedMoneyTwo;//中奖金额
    @BindView(R.id.tv_openTheRedWithdrawTwo)
    TextView tvOpenTheRedWithdrawTwo;//领取提示
    @BindView(R.id.iv_openTheRedCloseTwo)
    ImageView ivOpenTheRedCloseTwo;//关闭
    @BindView(R.id.ll_openTheRedTwo)
    LinearLayout llOpenTheRedTwo;// 控制显示的页面
    @BindView(R.id.tv_openTheRedHintOne)
    TextView tvOpenTheRedHintOne;//拆红包提示
    @BindView(R.id.ll_openTheRedOne)
    LinearLayout llOpenTheRedOne;// 拆红包页面

    /**
     * Optional: both click paths check it for null, so clicks do nothing until setListener runs.
     */
    private ConfirmCancelListener listener;
    private String hint;
    private Context context;
    /**
     * Set only by showReward and read only by onKeyDown; nothing resets it to false.
     */
    private boolean rewardShown;//是否显示了获取到的奖励的UI

    /**
     * Builds the whole view at once, so the bound fields exist before show() or showReward is
     * called.
     */
    public DialogActive(Context context,String hint) {
        super(context, R.style.dialogUpdateApp);
        this.context = context;
        this.hint = hint;
        rewardShown = false;
        initView();
    }


    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 357, new Class[0], void.class).isSupported) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialogactive, null);
            setContentView(view);
            ButterKnife.bind(this, view);

            // Starts on the opening panel; showReward flips these two visibilities the other way.
            llOpenTheRedTwo.setVisibility(View.GONE);
            llOpenTheRedOne.setVisibility(View.VISIBLE);

            tvOpenTheRedHintOne.setText(context.getResources().getString(R.string.strNewHint, hint));
            // Outside touches cannot close the opening panel; showReward relaxes this once the
            // reward is displayed.
            setCanceledOnTouchOutside(false);

            llOpenTheRedOne.setOnClickListener(this);//拆红包
            ivOpenTheRedCloseTwo.setOnClickListener(this);//关闭按钮
        }
    }


    public void showReward(ActiveRewardBean bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 358, new Class[]{ActiveRewardBean.class}, void.class).isSupported) {
            rewardShown = true;
            // From here the dialog can be closed by an outside touch or, through onKeyDown, by the
            // back key.
            setCanceledOnTouchOutside(true);
            llOpenTheRedTwo.setVisibility(View.VISIBLE);
            llOpenTheRedOne.setVisibility(View.GONE);
            // Reuses the strNewHint format, filled with the reward's getSysname() instead of the
            // constructor's hint.
            tvOpenTheRedHintTwo.setText(context.getResources().getString(R.string.strNewHint, bean.getSysname()));
            tvOpenTheRedMoneyTwo.setText(bean.getMoney());
            // strNewHintMoney is filled with getFirst_pay(), while the amount line above shows
            // getMoney() as given.
            tvOpenTheRedWithdrawTwo.setText(context.getResources().getString(R.string.strNewHintMoney, bean.getFirst_pay()));
        }
    }


    public void setListener(ConfirmCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 359, new Class[]{View.class}, void.class).isSupported) {
            switch (view.getId()) {
                // Tapping the opening panel reports onCancel; the dialog neither dismisses nor
                // changes panel here.
                case R.id.ll_openTheRedOne://拆开页面点击拆开红包按钮
                    if (listener != null)
                        listener.onCancel();
                    break;
                // The close icon reports onConfirm and, like the case above, leaves dismissing to
                // whoever handles the callback.
                case R.id.iv_openTheRedCloseTwo://点击不显示激活弹窗了
                    LogUtil.log("绑定微信点击iv_openTheRedCloseTwo。。。","");
                    if (listener!=null)
                        listener.onConfirm();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 360, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Only a first, non-repeated back press closes the dialog, and only after showReward;
            // before that the back key does nothing.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && rewardShown) {
                this.dismiss();
            }

            // Returning true consumes every key, the back key included, so Dialog's default
            // cancel-on-back never runs.
            return true;
        }
    }

}
