/*
 * Feeds a list of reward entries into a RecyclerView, one row per entry showing title, time and
 * amount. The list reference is held as given and can be swapped through setRewardList, which
 * redraws every row. Each overridden method and the setter first ask the patch proxy and, when it
 * reports the call handled, return its result or skip their own body.
 */
package com.bratetra.skywheel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.RewardListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RewardListAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    private List<RewardListBean> rewardList;

    public RewardListAdapter(List<RewardListBean> rewardList, Context context) {
        this.rewardList = rewardList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 289, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else {
            // The row is inflated against the parent for its layout params but not attached,
            // because the RecyclerView attaches it itself.
            return new RewardListAdapter$ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_reward_adapter, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on the holder coming from onCreateViewHolder above, and position must
        // lie within rewardList.
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 290, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ((RewardListAdapter$ViewHolder) holder).tvRewardTitle.setText(rewardList.get(position).getTitle());

            // When the time is empty, tvRewardTime is cleared, so a recycled row shows none.
            if (!TextUtils.isEmpty(rewardList.get(position).getTime())) {
                ((RewardListAdapter$ViewHolder) holder).tvRewardTime.setText(rewardList.get(position).getTime());
            } else {
                ((RewardListAdapter$ViewHolder) holder).tvRewardTime.setText("");
            }
            ((RewardListAdapter$ViewHolder) holder).tvRewardMoney.setText(rewardList.get(position).getMoney());
        }
    }

    //绑定rewardList，刷新adapter
    public void setRewardList(List<RewardListBean> orderList) {
        if (!PatchProxy.proxy(new Object[]{orderList}, this, changeQuickRedirect, false, 291, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The caller's list is kept by reference; a null list makes getItemCount report zero
            // rows.
            this.rewardList = orderList;
            // Rebinds every row, since no finer-grained change event is sent.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 292, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // A null list yields zero rows, so nothing is bound until a non-null list is set.
            return rewardList != null ? rewardList.size() : 0;
        }
    }
}
