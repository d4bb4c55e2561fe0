/*
 * Row holder for the share list that binds one image and three text views and makes the whole row
 * clickable. Clicks go to the listener stored on the adapter, together with the row's current
 * adapter position. Because the listener is read at click time, one set after the rows exist still
 * receives the clicks.
 */
package com.bratetra.skywheel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareListAdapter$ViewHolderShareList extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_smallPicShare)
    ImageView ivSmallPicShare;
    @BindView(R.id.tv_smallPicRewardShare)
    TextView tvSmallPicRewardShare;
    @BindView(R.id.tv_smallPicTimeShare)
    TextView tvSmallPicTimeShare;
    @BindView(R.id.tv_smallPicTitleShare)
    TextView tvSmallPicTitleShare;

    final ShareListAdapter adapter;

    public ShareListAdapter$ViewHolderShareList(ShareListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition gives the row's position at click time, which can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 298, new Class[]{View.class}, Void.TYPE).isSupported && adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemTouch(v, getAdapterPosition());
        }
    }
}
