/*
 * Shows a grid of withdraw amounts and tracks which one is selected. Each entry's isClick flag
 * decides how its cell looks: a red background with white text when set, and grey with dark text
 * when not. getView attaches a new WithdrawAmountClickListener to each cell. That listener moves
 * the flag, records selectedPosition, reports the choice through amountListener and calls
 * notifyDataSetChanged, so getView repaints every cell. Taps change nothing until
 * setAmountListener has supplied a listener. Calls first pass through PatchProxy, which can hand
 * them to an installed hot patch.
 */
package com.bratetra.skywheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.WithdrawListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class WithdrawAmountAdapter extends BaseAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so that WithdrawAmountClickListener can flip the entries' click flags
     * directly. It is kept by reference as given.
     */
    List<WithdrawListBean> withdrawList;
    /**
     * Read by the click listener. While it is null, taps leave the selection and the flags
     * unchanged.
     */
    public OnAmountSelectedListener amountListener;
    /**
     * Index of the entry chosen by the last tap, or -1 before any tap. Only
     * WithdrawAmountClickListener writes it.
     */
    int selectedPosition=-1;

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 300, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 300, new Class[0], Integer.TYPE)).intValue();
        }
        return withdrawList.size();
    }

    @Override
    public Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 303, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 303, new Class[]{Integer.TYPE}, Object.class);
        }
        return getWithdrawBean(position);
    }

    public WithdrawListBean getWithdrawBean(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 301, new Class[]{Integer.TYPE}, WithdrawListBean.class)) {
            return (WithdrawListBean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 301, new Class[]{Integer.TYPE}, WithdrawListBean.class);
        }
        return withdrawList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public WithdrawAmountAdapter(Context context, List<WithdrawListBean> withdrawList) {
        this.context = context;
        // The inflater is built once here and reused by getView for every new cell.
        this.inflater = LayoutInflater.from(context);
        this.withdrawList = withdrawList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, 302, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, 302, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        WithdrawViewHolder holder = null;
        if (view == null) {
            // Inflating against parent with attachToRoot false gives the cell the parent's layout
            // params, while the adapter view itself adds the cell.
            view = inflater.inflate(R.layout.withdraw_gv_adapter, parent, false);
            holder = new WithdrawViewHolder(this);
            holder.amountView = view.findViewById(R.id.tv_chooseMoney);
            view.setTag(holder);
        } else {
            holder = (WithdrawViewHolder) view.getTag();
        }

        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // look of the entry it showed before.
        if (withdrawList.get(position).isClick()) {
            holder.amountView.setBackgroundResource(R.drawable.shape_solidff0000_radius3dp);
            holder.amountView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.amountView.setBackgroundResource(R.drawable.shape_solidbdbdbd_atrokeffffff_radius3dp);
            holder.amountView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        // The fourth entry is shown without the currency unit
        if (position == 3) {
            holder.amountView.setText(withdrawList.get(position).getStrMoney());
        } else {
            holder.amountView.setText(withdrawList.get(position).getStrMoney() + context.getResources().getString(R.string.strYuan));
        }

        // A new listener bound to this position is set on each call. It replaces the one a
        // recycled cell carried for its old position.
        holder.amountView.setOnClickListener(new WithdrawAmountClickListener(this, position));

        return view;
    }

    /**
     * Must be called before taps take effect. While no listener is set, the click handler does
     * nothing.
     */
    public void setAmountListener(OnAmountSelectedListener amountListener) {
        this.amountListener = amountListener;
    }
}
