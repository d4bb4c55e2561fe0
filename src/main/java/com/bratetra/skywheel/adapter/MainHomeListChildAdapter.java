/*
 * Shows article entries in a RecyclerView using three row layouts: one small picture, one big
 * picture, or three pictures. getItemViewType parses each entry's numeric type string.
 * onCreateViewHolder inflates the layout and holder for that type, and onBindViewHolder checks the
 * holder's class and fills in the title, read count, reward text and images. Screen width and the
 * reward setting are read once in the constructor and shared by all holders, which size their
 * images from that width. Row clicks go to the single listener set through setItemClickListener,
 * along with the row's adapter position.
 */
package com.bratetra.skywheel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.bean.ArticleListBean;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.bratetra.skywheel.view2.AppUtils;

import java.util.List;

public class MainHomeListChildAdapter extends RecyclerView.Adapter {
    /**
     * View type codes; they must equal the integer values of ArticleListBean.getType(), because
     * getItemViewType returns the parsed type unchanged and onCreateViewHolder switches on these
     * constants.
     */
    private final int typeOneSmallPic = 1;
    private final int typeOneBigPic = 2;
    private final int typeThreePic = 3;
    private List<ArticleListBean> items;
    private Context context;
    /**
     * Screen width in pixels, read once in the constructor; every holder constructor uses it to
     * size images, so it must be set before any holder is created.
     */
    int screenWidth = 0;
    /**
     * Reward setting loaded once from shared preferences; when it equals AppConstants.statusOff
     * the reward text is hidden in every row, and this adapter instance does not see later changes
     * to the preference.
     */
    int rewardStyle = AppConstants.statusOff;

    public MainHomeListChildAdapter(Context context, List<ArticleListBean> items) {
        this.items = items;
        this.context = context;
        screenWidth = AppUtils.getScreenWidth(context);
        rewardStyle =SharedPrefUtil.getInt(AppConstants.initStatusKey) ;
    }

    @Override
    public int getItemViewType(int position) {
        // The type string is parsed as an int, so a non-numeric type throws NumberFormatException;
        // for example "3" gives typeThreePic.
        return Integer.valueOf(items.get(position).getType());
    }

    /**
     * @Description: onCreateViewHolder生命周期比onBindViewHolder要早。
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than 1, 2 or 3, since the default branch builds no
        // holder.
        RecyclerView.ViewHolder creator = null;
        View convertView;
        switch (viewType) {
            case typeOneSmallPic:
                //创建布局,并将布局封装,方便获取寻找内部View()
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.main_home_onesmallpic, parent, false);
                creator = new ViewHoldeOnesmallpic(convertView);
                break;
            case typeOneBigPic:
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.main_home_onebigpic, parent, false);
                creator = new ViewHoldeOneBigpic(convertView);
                break;
            case typeThreePic:
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.main_home_threesmallpic, parent, false);
                creator = new ViewHoldeThreepic(convertView);
                break;
            default:
                break;
        }
        return creator;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's class instead of the item type; the two agree because
        // onCreateViewHolder pairs each type with exactly one holder class.
        if (holder instanceof ViewHoldeOnesmallpic) {
            final ViewHoldeOnesmallpic viewHoldeOnesmallpic = (ViewHoldeOnesmallpic) holder;
            viewHoldeOnesmallpic.tvSmallPicTitle.setText(items.get(position).getTitle());
            viewHoldeOnesmallpic.tvSmallPicSeeNum.setText(context.getResources().getString(R.string.strSeeNum) + items.get(position).getReadnum());
            // Visibility is written on every bind, in both branches, so a recycled holder never
            // keeps the state of an earlier row; the reward text below is set even when it is
            // hidden.
            if (rewardStyle == AppConstants.statusOff) viewHoldeOnesmallpic.tvSmallPicReward.setVisibility(View.GONE);
            else viewHoldeOnesmallpic.tvSmallPicReward.setVisibility(View.VISIBLE);
            // The reward value is formatted into the strHomeReward resource and passed through
            // Html.fromHtml, so markup in that resource is shown as styled text.
            viewHoldeOnesmallpic.tvSmallPicReward.setText(Html.fromHtml(context.getResources().getString(R.string.strHomeReward, items.get(position).getReward())));

            LogUtil.log("嘎嘎嘎嘎嘎。。。。", items.get(position).getImg().length);
            // Only the first URL is used, so getImg() must hold at least one element, or indexing
            // throws ArrayIndexOutOfBoundsException. The placeholder appears while loading and
            // again on failure; DiskCacheStrategy.ALL caches both the source and the cropped
            // result.
            Glide.with(context).load(items.get(position).getImg()[0])
                    .placeholder(R.mipmap.empty_photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.empty_photo)
                    .centerCrop()
                    .dontAnimate()
                    .into(viewHoldeOnesmallpic.ivSmallPic);
        } else if (holder instanceof ViewHoldeOneBigpic) {
            final ViewHoldeOneBigpic viewHoldeOneBigpic = (ViewHoldeOneBigpic) holder;
            viewHoldeOneBigpic.tvBigPicTitle.setText(items.get(position).getTitle());
            if (rewardStyle == AppConstants.statusOff) viewHoldeOneBigpic.tvBigPicReward.setVisibility(View.GONE);
            else viewHoldeOneBigpic.tvBigPicReward.setVisibility(View.VISIBLE);
            viewHoldeOneBigpic.tvBigPicSeeNum.setText(context.getResources().getString(R.string.strSeeNum) + items.get(position).getReadnum());
            viewHoldeOneBigpic.tvBigPicReward.setText(Html.fromHtml(context.getResources().getString(R.string.strHomeReward, items.get(position).getReward())));

            Glide.with(context).load(items.get(position).getImg()[0])
                    .placeholder(R.mipmap.empty_photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.empty_photo)
                    .centerCrop()
                    .dontAnimate()
                    .into(viewHoldeOneBigpic.ivBigPic);

        } else if (holder instanceof ViewHoldeThreepic) {
            final ViewHoldeThreepic viewHoldeThreepic = (ViewHoldeThreepic) holder;
            viewHoldeThreepic.tvThreePicTitle.setText(items.get(position).getTitle());
            viewHoldeThreepic.tvThreePicSeeNum.setText(context.getResources().getString(R.string.strSeeNum) + items.get(position).getReadnum());
            if (rewardStyle == AppConstants.statusOff) viewHoldeThreepic.tvThreePicReward.setVisibility(View.GONE);
            else viewHoldeThreepic.tvThreePicReward.setVisibility(View.VISIBLE);
            viewHoldeThreepic.tvThreePicReward.setText(Html.fromHtml(context.getResources().getString(R.string.strHomeReward, items.get(position).getReward())));

            // This row reads indexes 0, 1 and 2, so getImg() must hold at least three URLs for
            // this type.
            Glide.with(context).load(items.get(position).getImg()[0])
                    .placeholder(R.mipmap.empty_photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.empty_photo)
                    .centerCrop()
                    .dontAnimate()
                    .into(viewHoldeThreepic.ivThreePic1);
            Glide.with(context).load(items.get(position).getImg()[1])
                    .placeholder(R.mipmap.empty_photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.empty_photo)
                    .centerCrop()
                    .dontAnimate()
                    .into(viewHoldeThreepic.ivThreePic2);
            Glide.with(context).load(items.get(position).getImg()[2])
                    .placeholder(R.mipmap.empty_photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.empty_photo)
                    .centerCrop()
                    .dontAnimate()
                    .into(viewHoldeThreepic.ivThreePic3);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }


    /**
     * Holder for type 1. It binds its views, handles clicks on the whole row, and fixes the image
     * size from screenWidth.
     */
    public class ViewHoldeOnesmallpic extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_smallPicTitle)TextView tvSmallPicTitle;
        @BindView(R.id.iv_smallPic)ImageView ivSmallPic;
        @BindView(R.id.tv_smallPicSeeNum)TextView tvSmallPicSeeNum;
        @BindView(R.id.tv_smallPicReward)TextView tvSmallPicReward;


        public ViewHoldeOnesmallpic(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // The image is 180/375 of the screen width. For screenWidth 1080: 1080 * 180 = 194400,
            // and / 375 gives 518 after integer division.
            int bigPicwidth = screenWidth * 180 / 375;
            // The width expression is again computed in int arithmetic before the double factor is
            // applied, and the result is truncated: 518 * 0.7049 = 365.14, so the height is 365.
            int bigPicHeight = (int) (screenWidth * 180 / 375 * 0.7049);
            LogUtil.log("图片width。。。。",bigPicwidth);
            LogUtil.log("图片奥都。。。。",bigPicHeight);
            // A new params object replaces the params from the layout file, so only the sizes set
            // here apply to the image.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = bigPicwidth;
            params.height = bigPicHeight;
            ivSmallPic.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so setting it after holders exist still works.
            // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is passed on unchanged.
            if ( itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public class ViewHoldeOneBigpic extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_bigPicTitle)TextView tvBigPicTitle;
        @BindView(R.id.iv_bigPic)ImageView ivBigPic;
        @BindView(R.id.tv_bigPicSeeNum)TextView tvBigPicSeeNum;
        @BindView(R.id.tv_bigPicReward)TextView tvBigPicReward;

        public ViewHoldeOneBigpic(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // Full width minus 24dp, with a height of 250/351 of the width. If dp2px(24) gives 72
            // on a 1080-pixel screen: width 1008, height 1008 * 250 / 351 = 717.
            int bigPicwidth = screenWidth - AppUtils.dp2px(24.0F);
            int bigPicHeight = bigPicwidth * 250 / 351;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = bigPicwidth;
            params.height = bigPicHeight;
            // The new params carry no margins from the layout, so the 14dp gap above the image is
            // set here.
            params.setMargins(0, AppUtils.dp2px(14.0F), 0, 0);
            ivBigPic.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());

            }
        }
    }

    public class ViewHoldeThreepic extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_threePicTitle)TextView tvThreePicTitle;
        @BindView(R.id.iv_threePic1)ImageView ivThreePic1;
        @BindView(R.id.iv_threePic2)ImageView ivThreePic2;
        @BindView(R.id.iv_threePic3)ImageView ivThreePic3;
        @BindView(R.id.tv_threePicSeeNum)TextView tvThreePicSeeNum;
        @BindView(R.id.tv_threePicReward)TextView tvThreePicReward;

        public ViewHoldeThreepic(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Three equal widths taken from the screen width minus 40dp, each with a height of
            // 110/112 of the width. With screenWidth 1080 and dp2px(40) = 120: width 960 / 3 =
            // 320, height 320 * 110 / 112 = 314.
            int width = (screenWidth - AppUtils.dp2px(40.0F)) / 3;
            int height = width * 110 / 112;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.width = width;
            params1.height = height;
            // The first two images get a 6dp right margin and the third gets none, so gaps appear
            // only between images.
            params1.setMargins(0, 0, AppUtils.dp2px(6.0F), 0);
            ivThreePic1.setLayoutParams(params1);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.width = width;
            params2.height = height;
            params2.setMargins(0, 0, AppUtils.dp2px(6.0F), 0);
            ivThreePic2.setLayoutParams(params2);

            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params3.width = width;
            params3.height = height;
            ivThreePic3.setLayoutParams(params3);


        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * One listener shared by all holders; it stays null until setItemClickListener is called, and
     * while it is null every row click is ignored.
     */
    OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
