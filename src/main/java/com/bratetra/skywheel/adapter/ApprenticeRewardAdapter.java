/*
 * Supplies a grid or list with one cell per reward entry, showing each entry's tip and money text
 * in an inflated apprentice_gv_item layout. getView reuses recycled cells through an
 * ApprenticeViewHolder stored as the view's tag, so the child views are looked up only once per
 * inflated cell. Every method except getItemId first offers the call to PatchProxy, which can hand
 * it to a hot patch held in changeQuickRedirect; otherwise the method body runs as written.
 */
package com.bratetra.skywheel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.ApprenticeShareBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ApprenticeRewardAdapter extends BaseAdapter {
    /**
     * Patch hook read by each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Kept by reference as passed in, not copied. Its size is the cell count and positions index
     * straight into it, so it must be non-null, and changes to it must be followed by
     * notifyDataSetChanged.
     */
    private List<ApprenticeShareBean.RewardBeans> rewardBeans;
    public ApprenticeRewardAdapter(Context context, List<ApprenticeShareBean.RewardBeans> rewardBeans) {
        this.rewardBeans = rewardBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 257, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 257, new Class[0], Integer.TYPE)).intValue();
        }
        return rewardBeans.size();
    }

    @Override
    public Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 260, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 260, new Class[]{Integer.TYPE}, Object.class);
        }
        return getRewardBean(position);
    }

    /**
     * Typed counterpart of getItem. The position must lie in 0..size-1, or List.get throws.
     */
    public ApprenticeShareBean.RewardBeans getRewardBean(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 258, new Class[]{Integer.TYPE}, ApprenticeShareBean.RewardBeans.class)) {
            return (ApprenticeShareBean.RewardBeans) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 258, new Class[]{Integer.TYPE}, ApprenticeShareBean.RewardBeans.class);
        }
        return rewardBeans.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Ids are plain positions, so an id does not stay tied to an entry if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, 259, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, 259, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A null view means there is no recycled cell: one is inflated, its child views are found
        // once and kept in a holder tagged on the view. Otherwise the holder from that earlier
        // inflation is read back from the tag.
        ApprenticeViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.apprentice_gv_item, null);
            holder = new ApprenticeViewHolder(this);
            holder.layoutBackground = view.findViewById(R.id.ll_bgShouTu);
            holder.inviteNumView = view.findViewById(R.id.tv_invateNum);
            holder.inviteMoneyView = view.findViewById(R.id.tv_invateMoney);

            view.setTag(holder);
        } else {
            holder = (ApprenticeViewHolder) view.getTag();
        }
        // Text is set on every call because a recycled cell still shows the entry it displayed
        // last.
        holder.inviteNumView.setText(rewardBeans.get(position).getTip());
        holder.inviteMoneyView.setText(rewardBeans.get(position).getMoney());

        return view;
    }
}
