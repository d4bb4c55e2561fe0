/*
 * Handles the result of the recruit-page request for MainRecruitFragment. On code 0 it shows total
 * and today's income and loads the broadcast ticker. It sets the ticker's style and starts
 * scrolling on the first load, then rebuilds the income-rank list. A missing response, a non-zero
 * code or a failure shows the no-network state.
 */
package com.bratetra.skywheel.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.adapter.MainRecruitFragmentAdapter;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.MainRecruitFragmentBean;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Response;
import okhttp3.Call;

public class RecruitRewardCallback extends JsonCallback<BaseEntity<MainRecruitFragmentBean>> {

    final MainRecruitFragment recruitFragment;

    RecruitRewardCallback(MainRecruitFragment recruitFragment) {
        this.recruitFragment = recruitFragment;
    }

    @Override
    public void onSuccess(BaseEntity<MainRecruitFragmentBean> o, Call call, Response response) {
        updateRecruitInfo(o, call, response);
    }

    public void updateRecruitInfo(BaseEntity<MainRecruitFragmentBean> body, Call call, Response response) {


        // A null tvRewardAll drops the response entirely, so no view in the fragment is updated.
        if (recruitFragment.tvRewardAll != null) {
            if (body != null && body.getCode() == 0) {
                recruitFragment.updateNoDataState(true, "", 0);
                recruitFragment.tvRewardAll.setText(body.data.getIncome());
                recruitFragment.tvRewardTaday.setText(body.data.getTodayIncome());
                // The broadcast array is copied into a fresh ArrayList on each response, so the
                // ticker gets its own list rather than the fixed-size Arrays.asList view.
                recruitFragment.vTvRewardList.setTextList(new ArrayList<>(Arrays.asList(body.data.getBroadcast())));
                // In the main process, styling, timing and auto-scroll are set once per ticker view:
                // on the first successful response, before setAnimTime has made its two text
                // views. Later responses only replace the text list.
                if (BaseApplication.isMainProcess && recruitFragment.vTvRewardList.getChildCount() == 0) {
                    recruitFragment.vTvRewardList.setText(12f, 5, R.color.color_333333);//设置属性
                    recruitFragment.vTvRewardList.setTextStillTime(2000L);//设置停留时长间隔
                    recruitFragment.vTvRewardList.setAnimTime(300L);//设置进入和退出的时间间隔
                    recruitFragment.vTvRewardList.startScrolling();
                }
                LogUtil.log("数据数据。。。。", body.data.getIncomeRank().size());
                // A new adapter and a new LinearLayoutManager are built on every successful
                // response, replacing the previous rank list instead of updating it in place.
                MainRecruitFragmentAdapter mainRecruitFragmentAdapter = new MainRecruitFragmentAdapter(body.data.getIncomeRank(), recruitFragment.getActivity());
                recruitFragment.recyclerPaiMing.setLayoutManager(new LinearLayoutManager(recruitFragment.getActivity()));
                recruitFragment.recyclerPaiMing.setAdapter(mainRecruitFragmentAdapter);
            } else {
                recruitFragment.updateNoDataState(false, "", recruitFragment.noNetType);//网络不通

            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        // The base failure handling runs before the log line and the switch to the no-network
        // state.
        super.onFailure(call, response, e);
        LogUtil.log("类目列表失败失败失败失败失败失败。。。。", "");
        recruitFragment.updateNoDataState(false, "", recruitFragment.noNetType);//网络不通
    }


}
