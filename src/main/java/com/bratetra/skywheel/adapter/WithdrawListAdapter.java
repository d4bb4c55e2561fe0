/*
 * Displays withdrawal records in a RecyclerView, one row per record with status, date, amount and
 * an optional remark. The status text is parsed as HTML, and the remark view is hidden when a
 * record has none. setWithdrawList swaps the list and redraws every row, and row clicks reach the
 * listener set through setOnItemClickListener by way of the holder. The overridden methods and
 * setWithdrawList first consult the patch proxy and return its result, or return early, when it
 * reports the call handled.
 */
package com.bratetra.skywheel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.WithdrawListReBean;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class WithdrawListAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<WithdrawListReBean> withdrawList;
    /**
     * Read by each row holder on click; it stays null until setOnItemClickListener is called, so
     * clicks do nothing before then.
     */
    OnViewClickListener itemClickListener;

    public WithdrawListAdapter(List<WithdrawListReBean> withdrawList, Context context) {
        this.withdrawList = withdrawList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 305, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_list_item, parent, false);
        WithdrawListAdapter$ViewHolderShareList mh = new WithdrawListAdapter$ViewHolderShareList(this, v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 306, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final WithdrawListAdapter$ViewHolderShareList mh = (WithdrawListAdapter$ViewHolderShareList) holder;
        LogUtil.log("提现返回的状态。。。", withdrawList.get(position).getTitle());
        // fromHtml renders tags in the title as styled text instead of showing them literally.
        mh.tvWithdrawState.setText(Html.fromHtml(withdrawList.get(position).getTitle()));
        mh.tvWithdrawTime.setText(withdrawList.get(position).getDate());
        mh.tvWithdrawMoney.setText(withdrawList.get(position).getMoney());
        // Visibility is set on every bind, so a recycled row that showed a remark hides it for a
        // record without one; TextUtils.isEmpty also treats null as empty.
        mh.remark_tv.setVisibility(TextUtils.isEmpty(withdrawList.get(position).getRemark()) ? View.GONE : View.VISIBLE);
        mh.remark_tv.setText(withdrawList.get(position).getRemark());

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as zero rows.
        return withdrawList != null ? withdrawList.size() : 0;
    }

    public void setWithdrawList(List<WithdrawListReBean> withdrawList) {
        if (PatchProxy.proxy(new Object[]{withdrawList}, this, changeQuickRedirect, false, 308, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept by reference, not copied; a null list empties the view.
        this.withdrawList = withdrawList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.itemClickListener = listener;
    }
}
