/*
 * RecyclerView adapter that lists a fixed array of invite hints as numbered rows. Each row is
 * inflated from one layout and wrapped in a ViewHolder, whose two text views ButterKnife binds by
 * id. Binding then writes the 1-based row number and the hint at that position. A null array is
 * treated as an empty list.
 */
package com.bratetra.skywheel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 描述>>
 *
 * @Explain describe InviteApprentRvAdapter 邀请收徒适配器
 */
public class InviteApprentRvAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Row n shows items[n]. A null array gives zero rows, so onBindViewHolder is then never
     * called.
     */
    private String[] items;

    public InviteApprentRvAdapter(String[] items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 261, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        View parentView = LayoutInflater.from(context).inflate(R.layout.apprentice_rv_detail, null);
        return new ViewHolder(parentView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 shows "1" and items[0]. The cast holds because the unpatched
        // onCreateViewHolder only creates this ViewHolder type.
        if (!PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 262, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ((ViewHolder) holder).tvInvateIndex.setText(String.valueOf(position + 1));
            ((ViewHolder) holder).tvInvateHint.setText(items[position]);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the other methods here, the count has no patch hook.
        return items != null ? items.length : 0;
    }

    /**
     * 描述>>固定viewholder 容器
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_invateIndex)
        TextView tvInvateIndex;
        @BindView(R.id.tv_invateHint)
        TextView tvInvateHint;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the binding class for this holder and fills the two annotated
            // fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
