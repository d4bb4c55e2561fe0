/*
 * Holds the six views of one income-ranking row so that MainRecruitFragmentAdapter can fill them
 * in onBindViewHolder without looking them up again. The constructor binds them from the inflated
 * item view through ButterKnife.
 */
package com.bratetra.skywheel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view.RoundImageView;

public class MainRecruitFragmentAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_num)
    ImageView ivNum;
    @BindView(R.id.riv_head)
    RoundImageView rivHead;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_makeMoneyPaiMing)
    TextView tvMakeMoneyPaiMing;
    final MainRecruitFragmentAdapter adapter;

    public MainRecruitFragmentAdapter$ViewHolder(MainRecruitFragmentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Fills the @BindView fields from itemView. Until this runs they are null, so every bind
        // depends on it happening here in the constructor.
        ButterKnife.bind(this, itemView);
    }
}
