/*
 * Looks up the four views of a big-picture row inside the row view and stores them in the matching
 * ViewHoldeOneBigpic fields, then sets those fields back to null on unbind. The constructor has to
 * run first, and unbind works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.bratetra.skywheel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;

public class MainHomeListChildAdapter$ViewHoldeOneBigpic_ViewBinding
        implements Unbinder
{
    private MainHomeListChildAdapter.ViewHoldeOneBigpic target;

    public MainHomeListChildAdapter$ViewHoldeOneBigpic_ViewBinding(MainHomeListChildAdapter.ViewHoldeOneBigpic paramViewHoldeOneBigpic, View paramView)
    {
        target = paramViewHoldeOneBigpic;
        // Each lookup throws an exception naming the quoted field when the id is missing from the
        // row or the view is not of the requested class.
        paramViewHoldeOneBigpic.tvBigPicTitle = Utils.findRequiredViewAsType(paramView, R.id.tv_bigPicTitle, "field 'tvBigPicTitle'", TextView.class);
        paramViewHoldeOneBigpic.ivBigPic = Utils.findRequiredViewAsType(paramView, R.id.iv_bigPic, "field 'ivBigPic'", ImageView.class);
        paramViewHoldeOneBigpic.tvBigPicSeeNum = Utils.findRequiredViewAsType(paramView, R.id.tv_bigPicSeeNum, "field 'tvBigPicSeeNum'", TextView.class);
        paramViewHoldeOneBigpic.tvBigPicReward = Utils.findRequiredViewAsType(paramView, R.id.tv_bigPicReward, "field 'tvBigPicReward'", TextView.class);
    }

    @Override
    public void unbind()
    {
        MainHomeListChildAdapter.ViewHoldeOneBigpic localViewHoldeOneBigpic = target;
        if (localViewHoldeOneBigpic == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes any later unbind fail the null check
        // above.
        target = null;
        localViewHoldeOneBigpic.tvBigPicTitle = null;
        localViewHoldeOneBigpic.ivBigPic = null;
        localViewHoldeOneBigpic.tvBigPicSeeNum = null;
        localViewHoldeOneBigpic.tvBigPicReward = null;
    }
}
