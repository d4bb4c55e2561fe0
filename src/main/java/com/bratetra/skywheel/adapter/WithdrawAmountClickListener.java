/*
 * Handles a tap on one withdraw amount cell by moving the owning adapter's selection to this
 * listener's position. It clears the flag of the previous choice and sets the new one. It then
 * passes the amount text and position to the adapter's listener and redraws the grid.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;

import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WithdrawAmountClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    final WithdrawAmountAdapter adapter;
    final int position;
    WithdrawAmountClickListener(WithdrawAmountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 304, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 304, new Class[]{View.class}, Void.TYPE);
            return;
        }
        LogUtil.log("是否点击了金额。。。", adapter.amountListener);
        // With no listener set, the tap is ignored entirely, so the flags and selectedPosition
        // stay as they were.
        if (adapter.amountListener != null) {

            // With no previous selection, the first entry is the one selected by default
            if(adapter.selectedPosition!=-1){
                adapter.withdrawList.get(adapter.selectedPosition).setClick(false);
            }else{
                adapter.withdrawList.get(0).setClick(false);
            }
            // Example: a first tap on position 2 clears entry 0, sets selectedPosition to 2 and
            // flags entry 2. A later tap on position 1 clears entry 2 instead.
            adapter.selectedPosition=position;
            adapter.withdrawList.get(position).setClick(true);
            adapter.amountListener.onAmountSelected(adapter.withdrawList.get(position).getStrMoney(), position);
            // Runs last, so the repaint sees both the cleared and the newly set flag.
            adapter.notifyDataSetChanged();
        }
    }
}
