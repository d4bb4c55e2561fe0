/*
 * Adapts Glide to the banner library's ImageLoader so each banner slide shows the image at its
 * BannerBean's getImg_url.
 */
package com.bratetra.skywheel.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bratetra.skywheel.bean.BannerBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (!PatchProxy.proxy(new Object[]{context, path, imageView}, this, changeQuickRedirect, false, 706, new Class[]{Context.class, Object.class, ImageView.class}, Void.TYPE).isSupported) {
            // Every banner data item must be a BannerBean; any other type throws
            // ClassCastException here.
            BannerBean bean = (BannerBean) path;
            Glide.with(context).load(bean.getImg_url()).into(imageView);
        }
    }
}
