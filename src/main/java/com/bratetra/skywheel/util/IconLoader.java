/*
 * Rx mapping function that turns an incoming string array into a Bitmap icon: either the bundled
 * logo or one fetched through ShareUtil.
 */
package com.bratetra.skywheel.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bratetra.skywheel.R;

import rx.functions.Func1;

public final class IconLoader implements Func1 {
    final String url;
    final Activity activity;

    IconLoader(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public Object call(Object object) {
        return loadIcon((String[]) object);
    }

    public Bitmap loadIcon(String[] urlAndTitle) {
        String iconUrl = urlAndTitle[2];
        Bitmap result;
        // The choice depends on the url given to the constructor: when it is null or empty the
        // bundled logo108 mipmap is decoded; otherwise the third element of the incoming array is
        // passed to ShareUtil.loadBitmap.
        if (TextUtils.isEmpty(url)) {
            result = BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.logo108);
        } else {
            result = ShareUtil.loadBitmap(activity,iconUrl);
        }
        return result;
    }
}
