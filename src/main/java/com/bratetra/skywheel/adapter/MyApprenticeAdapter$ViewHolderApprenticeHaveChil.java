/*
 * Holds the views of an apprentice row that has its own members, and turns a tap anywhere on the
 * row into a call on the adapter's clickListener. MyApprenticeAdapter creates it only for view
 * type 1. The listener is read when the click happens, so setClickListener works whether it is
 * called before or after rows exist.
 */
package com.bratetra.skywheel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.view.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//有子成员的viewholder
public class MyApprenticeAdapter$ViewHolderApprenticeHaveChil extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.riv_headApprenticeHaveChild)
    RoundImageView rivHeadApprenticeHaveChild;
    @BindView(R.id.tv_nickNameApprenticeHaveChild)
    TextView tvNickNameApprenticeHaveChild;
    @BindView(R.id.tv_idApprenticeHaveChild)
    TextView tvIdApprenticeHaveChild;
    @BindView(R.id.tv_numApprenticeHaveChild)
    TextView tvNumApprenticeHaveChild;
    final MyApprenticeAdapter adapter;

    public MyApprenticeAdapter$ViewHolderApprenticeHaveChil(MyApprenticeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        // Registering on itemView rather than on a child view lets a tap anywhere in the row reach
        // onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 286, new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        LogUtil.log("是否点击了适配器。。。。", adapter.clickListener);
        if (adapter.clickListener != null) {
            // Passes a plain click on to onItemLongClick with getAdapterPosition(). That value is
            // RecyclerView.NO_POSITION (-1) when the row is no longer tied to an adapter position.
            adapter.clickListener.onItemLongClick(v, getAdapterPosition());
        }
    }
}
