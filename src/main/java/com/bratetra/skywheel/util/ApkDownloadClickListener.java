/*
 * Dialog button listener that, when any button is pressed, opens an ApkDownloadDialog on the
 * stored activity and downloads an APK from a fixed address.
 */
package com.bratetra.skywheel.util;

import android.app.Activity;
import android.content.DialogInterface;

public final class ApkDownloadClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    ApkDownloadClickListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The which argument is ignored, so every button wired to this listener starts the same
     * download.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApkDownloadDialog downloadDialog = new ApkDownloadDialog(activity);
        downloadDialog.download("https://gdown.baidu.com/data/wisegame/856b2b730d4aaa74/83bf856b2b730d4aaa74a92c95cdbefb.apk");
    }
}
