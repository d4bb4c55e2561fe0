/*
 * Shows an income ranking in a RecyclerView, one row per MainRecruitFragmentBean.IncomeRank in the
 * list given to the constructor. onCreateViewHolder inflates a row and wraps it in
 * MainRecruitFragmentAdapter$ViewHolder, and onBindViewHolder fills that holder from the item at
 * the same position. getItemCount sizes the list from the same items field. Each of these three
 * methods first offers the call to PatchProxy with the static changeQuickRedirect, and returns the
 * patch's result when the patch reports the call as supported.
 */
package com.bratetra.skywheel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.MainRecruitFragmentBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MainRecruitFragmentAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept by reference and never replaced here, so the row count follows whatever list the caller
     * passed in.
     */
    private List<MainRecruitFragmentBean.IncomeRank> items;
    /**
     * Used both to inflate rows and as the context for Glide requests.
     */
    private Context context;


    public MainRecruitFragmentAdapter(List<MainRecruitFragmentBean.IncomeRank> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 278, new Class[]{ViewGroup.class, int.class},
                RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        MainRecruitFragmentAdapter$ViewHolder holder = null;
        // One layout serves every row, and viewType is ignored because this adapter builds only
        // one kind of holder.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_main_recruit_item, null);
        holder = new MainRecruitFragmentAdapter$ViewHolder(this, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 279,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // The top three positions show a medal image and hide the number, and every other row does
        // the reverse. Both views are set on every bind because a holder can be recycled between a
        // top position and a lower one.
        if (position == 0 || position == 1 || position == 2) {
            ((MainRecruitFragmentAdapter$ViewHolder) holder).ivNum.setVisibility(View.VISIBLE);
            ((MainRecruitFragmentAdapter$ViewHolder) holder).tvNum.setVisibility(View.GONE);
        } else {
            ((MainRecruitFragmentAdapter$ViewHolder) holder).ivNum.setVisibility(View.GONE);
            ((MainRecruitFragmentAdapter$ViewHolder) holder).tvNum.setVisibility(View.VISIBLE);
        }
        // Position is zero-based while the rank shown is one-based, so position 3 shows "4" and
        // position 9 shows "10".
        if (position == 0) {
            ((MainRecruitFragmentAdapter$ViewHolder) holder).ivNum.setImageResource(R.mipmap.first);
        } else if (position == 1) {
            ((MainRecruitFragmentAdapter$ViewHolder) holder).ivNum.setImageResource(R.mipmap.two);
        } else if (position == 2) {
            ((MainRecruitFragmentAdapter$ViewHolder) holder).ivNum.setImageResource(R.mipmap.three);
        } else {
            ((MainRecruitFragmentAdapter$ViewHolder) holder).tvNum.setText("" + (position + 1));
        }
        // Falls back to the phone when the nickname is null or empty, since TextUtils.isEmpty
        // treats both the same way.
        if (TextUtils.isEmpty(items.get(position).getNickname())) {
            ((MainRecruitFragmentAdapter$ViewHolder) holder).tvNickName.setText(items.get(position).getPhone());
        } else {
            ((MainRecruitFragmentAdapter$ViewHolder) holder).tvNickName.setText(items.get(position).getNickname());
        }
        ((MainRecruitFragmentAdapter$ViewHolder) holder).tvId.setText("ID:" + items.get(position).getShow_id());
        ((MainRecruitFragmentAdapter$ViewHolder) holder).tvMakeMoneyPaiMing.setText("¥" + items.get(position).getIncome());
        // The same head image shows while the avatar loads and if loading fails.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk for later
        // binds.
        Glide.with(context)
                .load(items.get(position).getHeadimg())
                .placeholder(R.mipmap.headimage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.headimage)
                .centerCrop()
                .dontAnimate()
                .into(((MainRecruitFragmentAdapter$ViewHolder) holder).rivHead);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 280,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as empty, giving zero rows instead of a NullPointerException.
        return items != null ? items.size() : 0;
    }
}
