/*
 * Finds the small-picture row's title, image, read-count and reward views inside the row view,
 * assigns them to the ViewHoldeOnesmallpic fields, and on unbind sets those fields to null again.
 * Binding must come first, and unbind may run once; a repeat call throws IllegalStateException
 * because target is already null.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;

public class MainHomeListChildAdapter$ViewHoldeOnesmallpic_ViewBinding
        implements Unbinder
{
    private MainHomeListChildAdapter.ViewHoldeOnesmallpic target;

    public MainHomeListChildAdapter$ViewHoldeOnesmallpic_ViewBinding(MainHomeListChildAdapter.ViewHoldeOnesmallpic paramViewHoldeOnesmallpic, View paramView)
    {
        target = paramViewHoldeOnesmallpic;
        // If an id is absent or its view is not of the given class, the lookup throws and uses the
        // quoted field description in the message.
        paramViewHoldeOnesmallpic.tvSmallPicTitle = Utils.findRequiredViewAsType(paramView, R.id.tv_smallPicTitle, "field 'tvSmallPicTitle'", TextView.class);
        paramViewHoldeOnesmallpic.ivSmallPic = Utils.findRequiredViewAsType(paramView, R.id.iv_smallPic, "field 'ivSmallPic'", ImageView.class);
        paramViewHoldeOnesmallpic.tvSmallPicSeeNum = Utils.findRequiredViewAsType(paramView, R.id.tv_smallPicSeeNum, "field 'tvSmallPicSeeNum'", TextView.class);
        paramViewHoldeOnesmallpic.tvSmallPicReward = Utils.findRequiredViewAsType(paramView, R.id.tv_smallPicReward, "field 'tvSmallPicReward'", TextView.class);
    }

    @Override
    public void unbind()
    {
        MainHomeListChildAdapter.ViewHoldeOnesmallpic localViewHoldeOnesmallpic = target;
        if (localViewHoldeOnesmallpic == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first so that the guard rejects a second unbind.
        target = null;
        localViewHoldeOnesmallpic.tvSmallPicTitle = null;
        localViewHoldeOnesmallpic.ivSmallPic = null;
        localViewHoldeOnesmallpic.tvSmallPicSeeNum = null;
        localViewHoldeOnesmallpic.tvSmallPicReward = null;
    }
}
