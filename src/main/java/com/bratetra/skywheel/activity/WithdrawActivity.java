/*
 * Withdrawal screen. loadGatheringCenter posts a request for the withdrawal settings and hands the
 * response to WithdrawInfoCallback. showMoneyItems rebuilds one row per non-zero amount. The
 * submit button checks that an amount was typed, then posts it with WithdrawSubmitCallback as the
 * handler. Both requests are tagged with this activity. The text watcher on the amount field is
 * attached in initData.
 */
package com.bratetra.skywheel.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.WithdrawAmountAdapter;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.bean.WithdrawBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;
import com.lzy.okgo.OkGo;

import java.util.List;

public class WithdrawActivity extends BaseActivity {

    // 提现详情

    @BindView(R.id.moneyLl)
    LinearLayout moneyLl;//可提现金额组合区域
    @BindView(R.id.et_withdrawMoney)
    EditText et_withdrawMoney;//提现金额

    @BindView(R.id.gv_withdrawList)
    GridView gv_withdrawList;//提现列表

    @BindView(R.id.tv_withdrawDoing)
    TextView tv_withdrawDoing;//提现按钮

    @BindView(R.id.tv_withdrawHint)
    TextView tv_withdrawHint;//提现提示

    WithdrawAmountAdapter adapter;

    /**
     * Set to false when a submit starts and set back to true here only when the amount is empty;
     * code outside this class has to reset it before another submit can go out.
     */
    boolean canSubmit = true;//防止重复提交

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initViews() {
        setTopTitle(false,0,0,View.GONE,R.string.strWithdraw,0);
        // Routes the submit button to this activity's onClick.
        tv_withdrawDoing.setOnClickListener(this);
        initDetailViews();
    }

    @Override
    public void initData() {
        loadGatheringCenter();
        et_withdrawMoney.addTextChangedListener(new WithdrawMoneyWatcher(this));
    }

    /**
     * 加载提现设置
     */
    public void loadGatheringCenter() {
        // Tagging with the activity groups the request under it in OkGo, so it can be cancelled by
        // that tag.
        OkGo.post("http://api.service.example/getMoney/gatheringCenter").tag(this)
                .execute(new WithdrawInfoCallback(this));
    }

    /**
     * 显示可以提现的金额
     * @param moneyUnit 货币单位
     * @param moneyList 货币列表
     */
    void showMoneyItems(String moneyUnit, List<WithdrawBean.Moeny> moneyList){

        // Clears rows from an earlier load, so a reload through the tv_noDataNext retry does not
        // duplicate them.
        moneyLl.removeAllViews();
        for (WithdrawBean.Moeny money:moneyList){
            // Entries whose amount is empty or exactly "0" get no row. The check is a string
            // compare, so "0.00" would still show.
            if (!TextUtils.isEmpty(money.getMoney())&&!"0".equals(money.getMoney())){
                View itemView = getLayoutInflater().inflate(R.layout.drawwith_item,null);

                TextView drawWithTitle = itemView.findViewById(R.id.drawWithTitle);
                TextView drawWithRemark = itemView.findViewById(R.id.drawWithRemark);
                TextView drawWithMoney = itemView.findViewById(R.id.drawWithMoney);

                drawWithTitle.setText(money.getRemark());
                // The red remark line is hidden when empty, but its text is still set, wrapped in
                // full-width parentheses.
                drawWithRemark.setVisibility(TextUtils.isEmpty(money.getRedRemark())?View.GONE:View.VISIBLE);
                drawWithRemark.setText("（"+money.getRedRemark()+"）");
                // The strCurrentMoneyShow format receives the currency amount as a string, the
                // unit and the raw amount, and is parsed as HTML, so markup in the resource can
                // style parts of it.
                drawWithMoney.setText(Html.fromHtml(getResources().getString(R.string.strCurrentMoneyShow,money.getCurrencyMoney()+"", moneyUnit,money.getMoney())));
                moneyLl.addView(itemView);

            }

        }

    }


    /**
     * 提交提现
     */
    public void submitWithdraw() {

        LogUtil.log("提现参数。。。。。", et_withdrawMoney.getText().toString());
        LogUtil.log("提现参数app_version。。。。。", AppConstants.appVersionName);
        LogUtil.log("提现参数os。。。。。", "1");
        LogUtil.log("提现参数uid。。。。。", UserManager.getInstance().getUserId());

        OkGo.post("http://api.service.example/GetMoney/getmoney").tag(this)
                .params("money", et_withdrawMoney.getText().toString())
                .execute(new WithdrawSubmitCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
            case R.id.tv_noDataNext:
                loadGatheringCenter();
                break;
            case R.id.tv_withdrawDoing:
                // The flag goes false before validation, so taps while a request is pending are
                // ignored. An empty amount shows the hint and restores the flag.
                if (canSubmit){
                    canSubmit = false;
                    // Only emptiness is checked here; the text is sent exactly as typed.
                    if (TextUtils.isEmpty(et_withdrawMoney.getText().toString())) {
                        ToastHelper.showResource(R.string.strWithdrawHint);
                        canSubmit = true;
                        break;
                    }
                    submitWithdraw();
                }
                break;
        }
    }
}
