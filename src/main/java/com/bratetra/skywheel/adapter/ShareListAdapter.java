/*
 * Shows a list of share entries in a RecyclerView, each row with a title, time, income and an
 * image loaded by Glide. Rows come from one layout, with a holder that sends clicks back through
 * itemClickListener, which setOnItemClickListener assigns. setShareList swaps the list and redraws
 * all rows, and a null list shows none. All methods except the constructor and
 * setOnItemClickListener first check the patch proxy and return early when it reports the call
 * handled.
 */
package com.bratetra.skywheel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.ShareListBean;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ShareListAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<ShareListBean> shareList;
    /**
     * Package-visible so the row holder can read it on each click; while it is null, clicks are
     * ignored.
     */
    OnItemTouchListener itemClickListener;

    public ShareListAdapter(List<ShareListBean> shareList, Context context) {
        this.shareList = shareList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 294, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Inflates with the parent's context rather than the stored one, and leaves attaching the
        // row to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sharelist_onesmallpic, parent, false);
        ShareListAdapter$ViewHolderShareList mh = new ShareListAdapter$ViewHolderShareList(this, v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 295, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast relies on holders coming from onCreateViewHolder above, and position must lie
        // within shareList.
        final ShareListAdapter$ViewHolderShareList mh = (ShareListAdapter$ViewHolderShareList) holder;
        mh.tvSmallPicTitleShare.setText(shareList.get(position).getTitle());
        mh.tvSmallPicTimeShare.setText(shareList.get(position).getTime());
        mh.tvSmallPicRewardShare.setText(shareList.get(position).getIncome());


        // Shows the placeholder while loading and the same image on failure. ALL caches both the
        // source and the cropped result on disk, and dontAnimate puts the image in without a
        // transition. Loading into a recycled view replaces any earlier request for it.
        Glide.with(context).load(shareList.get(position).getImg())
                .placeholder(R.mipmap.empty_photo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.empty_photo)
                .centerCrop()
                .dontAnimate()
                .into(mh.ivSmallPicShare);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 296, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as zero rows.
        return shareList != null ? shareList.size() : 0;
    }

    public void setShareList(List<ShareListBean> shareList) {
        if (PatchProxy.proxy(new Object[]{shareList}, this, changeQuickRedirect, false, 297, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log("我的徒弟列表数据刷新", "");
        // Kept by reference, so later changes to the caller's list show only after another notify.
        this.shareList = shareList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemTouchListener listener) {
        this.itemClickListener = listener;
    }
}
