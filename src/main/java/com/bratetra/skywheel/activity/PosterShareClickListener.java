/*
 * Saves the poster view of CirclePosterActivity to the gallery as a bitmap, then shows a dialog
 * with a reminder text. A failed save shows a toast and skips the dialog.
 */
package com.bratetra.skywheel.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.BitmapSaver;
import com.bratetra.skywheel.util.LogUtil;

public class PosterShareClickListener implements View.OnClickListener {

    final CirclePosterActivity activity;

    PosterShareClickListener(CirclePosterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The drawing cache is built before it is read, so getDrawingCache returns a bitmap of
        // postRl's current content.
        activity.postRl.buildDrawingCache();
        Bitmap bitmap = activity.postRl.getDrawingCache();
        // The millisecond count gives each save its own file name: share, then the current time in
        // milliseconds, then .jpg.
        String appendPath = "share" + System.currentTimeMillis() + ".jpg";
        // Success is judged only by saveBitmapToGallery returning non-null.
        boolean isSuccess = BitmapSaver.saveBitmapToGallery(activity,appendPath, bitmap) != null;
        LogUtil.log(isSuccess);
        if (!isSuccess) {
            ToastHelper.showText("海报保存失败");
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("文案已经复制到您的粘贴板\n选择海报后，记得粘贴哦")
                .setPositiveButton("好的", new PosterDialogClickListener(this)).show();

    }

}
