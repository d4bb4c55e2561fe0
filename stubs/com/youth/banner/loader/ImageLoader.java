// Stand-in for youth Banner's com.youth.banner.loader.ImageLoader (the app loads each page's image).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * path is one item of the list given to Banner.setImages.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
