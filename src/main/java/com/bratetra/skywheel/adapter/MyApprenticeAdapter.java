/*
 * Lists apprentices from ApprenticeMineBean items, with one row layout chosen for the whole list
 * by the viewType given to the constructor rather than per item. getItemViewType returns that
 * stored value, so onCreateViewHolder and onBindViewHolder both switch on it. Types 0 and 2 use
 * the plain ViewHolderApprentice row, and type 1 uses the ViewHolderApprenticeHaveChil row, whose
 * clicks go to clickListener. onCreateViewHolder, onBindViewHolder, getItemCount and updateItems
 * each offer the call to PatchProxy first, and return early when a patch handles it.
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
import com.bratetra.skywheel.bean.ApprenticeMineBean;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MyApprenticeAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept by reference. updateItems is the only place here that replaces it.
     */
    private List<ApprenticeMineBean> items;
    private Context context;


    /**
     * Set once in the constructor and never changed here, so one adapter never mixes row kinds.
     */
    private int viewType;

    public MyApprenticeAdapter(List<ApprenticeMineBean> items, Context context, int viewType) {
        this.items = items;
        this.viewType = viewType;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so every row reports the same type and RecyclerView only recycles
        // holders of the one kind created below.
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 282, new Class[]{ViewGroup.class, int.class},
                RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        RecyclerView.ViewHolder holder = null;
        View view;
        // Only 0, 1 and 2 build a holder; any other value returns null.
        switch (viewType) {
            case 0:
                // Inflating against the parent with attachToRoot false gives the row the
                // RecyclerView's layout params while leaving attachment to RecyclerView.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apprentice_item, parent, false);
                holder = new MyApprenticeAdapter$ViewHolderApprentice(this, view);
                break;
            case 1:
                // Type 1 uses its own layout and the holder that forwards row clicks to
                // clickListener.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apprentice_havechild_item, parent, false);
                holder = new MyApprenticeAdapter$ViewHolderApprenticeHaveChil(this, view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apprentice_item, parent, false);
                holder = new MyApprenticeAdapter$ViewHolderApprentice(this, view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 283,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Switches on the stored viewType rather than checking the holder's class. The casts below
        // hold because onCreateViewHolder built each holder from this same value.
        switch (viewType) {
            case 0:

                // The same head image shows while the avatar loads and on failure, and ALL caches
                // both source and transformed images on disk.
                Glide.with(context).load(items.get(position).getHeadimg())
                        .placeholder(R.mipmap.headimage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.headimage)
                        .centerCrop()
                        .dontAnimate()
                        .into(((MyApprenticeAdapter$ViewHolderApprentice) holder).rivHeadApprentice);
                ((MyApprenticeAdapter$ViewHolderApprentice) holder).tvNickNameApprentice.setText(items.get(position).getRealname());
                ((MyApprenticeAdapter$ViewHolderApprentice) holder).tvIdApprentice.setText("ID:" + items.get(position).getShow_id());
                ((MyApprenticeAdapter$ViewHolderApprentice) holder).tvMakeMoneyApprentice.setText(items.get(position).getUser_status());
                // An empty or null register time clears the time view, so a recycled row shows none.
                if (!TextUtils.isEmpty(items.get(position).getRegister_time())) {
                    ((MyApprenticeAdapter$ViewHolderApprentice) holder).tvTimeApprentice.setText(items.get(position).getRegister_time());
                } else {
                    ((MyApprenticeAdapter$ViewHolderApprentice) holder).tvTimeApprentice.setText("");
                }
                LogUtil.log("我的徒弟列表。。。。。", "");
                break;
            // Rows with members show a count from getNum in place of money and time, since their
            // holder binds only four views.
            case 1:
                LogUtil.log("每个用户的id70492....", items.get(position).getId());
                Glide.with(context).load(items.get(position).getHeadimg())
                        .placeholder(R.mipmap.headimage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.headimage)
                        .centerCrop()
                        .dontAnimate()
                        .into(((MyApprenticeAdapter$ViewHolderApprenticeHaveChil) holder).rivHeadApprenticeHaveChild);
                ((MyApprenticeAdapter$ViewHolderApprenticeHaveChil) holder).tvNickNameApprenticeHaveChild.setText(items.get(position).getRealname());
                ((MyApprenticeAdapter$ViewHolderApprenticeHaveChil) holder).tvIdApprenticeHaveChild.setText("ID:" + items.get(position).getShow_id());
                ((MyApprenticeAdapter$ViewHolderApprenticeHaveChil) holder).tvNumApprenticeHaveChild.setText(items.get(position).getNum());
                break;
            // Fills the same views as case 0, but shows getId after "ID:" instead of getShow_id.
            // It sets the time view only when the register time is non-empty.
            case 2:
                Glide.with(context).load(items.get(position).getHeadimg())
                        .placeholder(R.mipmap.headimage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.headimage)
                        .centerCrop()
                        .dontAnimate()
                        .into(((MyApprenticeAdapter$ViewHolderApprentice) holder).rivHeadApprentice);
                ((MyApprenticeAdapter$ViewHolderApprentice) holder).tvNickNameApprentice.setText(items.get(position).getRealname());
                ((MyApprenticeAdapter$ViewHolderApprentice) holder).tvIdApprentice.setText("ID:" + items.get(position).getId());
                ((MyApprenticeAdapter$ViewHolderApprentice) holder).tvMakeMoneyApprentice.setText(items.get(position).getUser_status());
                if (!TextUtils.isEmpty(items.get(position).getRegister_time())) {
                    ((MyApprenticeAdapter$ViewHolderApprentice) holder).tvTimeApprentice.setText(items.get(position).getRegister_time());
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 284,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list yields zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    //item点击
    OnItemLongClickListener clickListener;

    //刷新数据
    public void updateItems(List<ApprenticeMineBean> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 285, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        LogUtil.log("我的徒弟列表数据刷新","");
        // Stores the passed list itself rather than a copy, so the next bind reads that list
        // directly.
        this.items = items;
        // Redraws every visible row, since no per-item change is reported; a null list leaves the
        // view with zero rows.
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemLongClickListener clickListener) {
        // Stored without a null check. With null, row taps do nothing because onClick checks for
        // null first.
        this.clickListener = clickListener;
    }
}
