/*
 * Assigns the three-picture row's title, three image views, read-count view and reward view to the
 * ViewHoldeThreepic fields by looking up their ids in the row view, and releases all six fields on
 * unbind. unbind is valid only after construction and only once; calling it again throws
 * IllegalStateException because target has already been set to null.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;

public class MainHomeListChildAdapter$ViewHoldeThreepic_ViewBinding
        implements Unbinder
{
    private MainHomeListChildAdapter.ViewHoldeThreepic target;

    public MainHomeListChildAdapter$ViewHoldeThreepic_ViewBinding(MainHomeListChildAdapter.ViewHoldeThreepic paramViewHoldeThreepic, View paramView)
    {
        target = paramViewHoldeThreepic;
        // All six views are required: a missing id or a view of another class makes the lookup
        // throw with the quoted field name, so the row layout must contain every one of these ids.
        paramViewHoldeThreepic.tvThreePicTitle = Utils.findRequiredViewAsType(paramView, R.id.tv_threePicTitle, "field 'tvThreePicTitle'", TextView.class);
        paramViewHoldeThreepic.ivThreePic1 = Utils.findRequiredViewAsType(paramView, R.id.iv_threePic1, "field 'ivThreePic1'", ImageView.class);
        paramViewHoldeThreepic.ivThreePic2 = Utils.findRequiredViewAsType(paramView, R.id.iv_threePic2, "field 'ivThreePic2'", ImageView.class);
        paramViewHoldeThreepic.ivThreePic3 = Utils.findRequiredViewAsType(paramView, R.id.iv_threePic3, "field 'ivThreePic3'", ImageView.class);
        paramViewHoldeThreepic.tvThreePicSeeNum = Utils.findRequiredViewAsType(paramView, R.id.tv_threePicSeeNum, "field 'tvThreePicSeeNum'", TextView.class);
        paramViewHoldeThreepic.tvThreePicReward = Utils.findRequiredViewAsType(paramView, R.id.tv_threePicReward, "field 'tvThreePicReward'", TextView.class);
    }

    @Override
    public void unbind()
    {
        MainHomeListChildAdapter.ViewHoldeThreepic localViewHoldeThreepic = target;
        if (localViewHoldeThreepic == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the six fields lets the guard above catch a repeated unbind.
        target = null;
        localViewHoldeThreepic.tvThreePicTitle = null;
        localViewHoldeThreepic.ivThreePic1 = null;
        localViewHoldeThreepic.ivThreePic2 = null;
        localViewHoldeThreepic.ivThreePic3 = null;
        localViewHoldeThreepic.tvThreePicSeeNum = null;
        localViewHoldeThreepic.tvThreePicReward = null;
    }
}
