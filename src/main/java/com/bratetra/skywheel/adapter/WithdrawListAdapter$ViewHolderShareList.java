/*
 * Binds the four text views of one withdrawal row and forwards a click on the row to the adapter's
 * itemClickListener with the row's current adapter position. The listener is read at click time,
 * so one set after the rows were created still applies. While it is null, clicks do nothing.
 */
package com.bratetra.skywheel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds one withdrawal row.
 */
public class WithdrawListAdapter$ViewHolderShareList extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.tv_withdrawMoney)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_withdrawTime)
    TextView tvWithdrawTime;
    @BindView(R.id.tv_withdrawState)
    TextView tvWithdrawState;

    final WithdrawListAdapter adapter;

    public WithdrawListAdapter$ViewHolderShareList(WithdrawListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When the patch proxy handles the call, the click is not forwarded.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 309, new Class[]{View.class}, Void.TYPE).isSupported && adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemTouch(v, getAdapterPosition());
        }
    }
}
