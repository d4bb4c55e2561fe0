/*
 * Caches the views of one reward cell so that recycled cells skip repeated findViewById lookups.
 */
package com.bratetra.skywheel.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

public class ApprenticeViewHolder  {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView inviteNumView;
    TextView inviteMoneyView;
    LinearLayout layoutBackground;
    final ApprenticeRewardAdapter adapter;

    ApprenticeViewHolder(ApprenticeRewardAdapter adapter) {
        this.adapter = adapter;
    }
}
