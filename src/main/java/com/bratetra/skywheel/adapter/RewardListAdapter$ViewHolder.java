/*
 * Row holder for the reward list: its constructor keeps the adapter and lets ButterKnife fill the
 * three annotated text views from the row layout.
 */
package com.bratetra.skywheel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;

public class RewardListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    final RewardListAdapter adapter;
    @BindView(R.id.tv_rewardMoney)
    TextView tvRewardMoney;
    @BindView(R.id.tv_rewardTime)
    TextView tvRewardTime;
    @BindView(R.id.tv_rewardTitle)
    TextView tvRewardTitle;


    public RewardListAdapter$ViewHolder(RewardListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Without this bind the three text fields stay null, and the adapter's onBindViewHolder
        // would fail when it writes to them.
        ButterKnife.bind(this, itemView);
    }
}
