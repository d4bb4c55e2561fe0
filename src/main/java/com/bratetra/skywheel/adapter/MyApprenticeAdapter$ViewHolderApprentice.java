/*
 * Holds the avatar, name, id, money and time views of a plain apprentice row. MyApprenticeAdapter
 * creates it for view types 0 and 2 and fills its fields in onBindViewHolder. The constructor
 * binds them through ButterKnife, so they stay null until it runs.
 */
package com.bratetra.skywheel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.view.RoundImageView;

//没有子成员的ViewHolderApprentice
public class MyApprenticeAdapter$ViewHolderApprentice extends RecyclerView.ViewHolder {
    @BindView(R.id.riv_headApprentice)
    RoundImageView rivHeadApprentice;
    @BindView(R.id.tv_nickNameApprentice)
    TextView tvNickNameApprentice;
    @BindView(R.id.tv_idApprentice)
    TextView tvIdApprentice;
    @BindView(R.id.tv_makeMoneyApprentice)
    TextView tvMakeMoneyApprentice;
    @BindView(R.id.tv_timeApprentice)
    TextView tvTimeApprentice;
    final MyApprenticeAdapter adapter;

    public MyApprenticeAdapter$ViewHolderApprentice(MyApprenticeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
