/*
 * Downloads an APK and hands it to the system package installer, showing a non-cancelable progress
 * dialog while the download runs. download derives a file name from the URL. If that file is
 * already in AppConstants.cacheDir, it is installed at once; otherwise DownloadManager starts with
 * an ApkDownloadListener bound to this dialog. That listener writes the percent into messageView,
 * dismisses progressDialog and calls install when the file arrives.
 */
package com.bratetra.skywheel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.util.download.DownloadManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class ApkDownloadDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    Activity activity;
    /**
     * The message TextView inside progressDialog, found lazily and cached by
     * ApkDownloadListener.onProgress; it stays null until that lookup succeeds.
     */
    TextView messageView;
    final AlertDialog progressDialog;

    public ApkDownloadDialog(Activity activity) {
        this.activity = activity;
        // setCancelable(false) keeps back presses from closing the dialog, so only dismiss removes
        // it.
        this.progressDialog = new AlertDialog.Builder(this.activity).setMessage("下载中...").setCancelable(false).create();
    }

    public void show() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 698, new Class[0], Void.TYPE).isSupported) {
            this.progressDialog.show();
        }
    }

    public void download(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 699, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Takes everything after the last '/', so "a/b/app.apk" gives "app.apk"; with no '/',
            // lastIndexOf returns -1 and the whole URL becomes the name.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            File cacheFile = new File(AppConstants.cacheDir, fileName);
            if (cacheFile.exists()) {
                install(cacheFile);
                return;
            }
            DownloadManager.getInstance().download(url, AppConstants.cacheDir, fileName, new ApkDownloadListener(this));
            show();
        }
    }

    public void dismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 700, new Class[0], Void.TYPE).isSupported) {
            this.progressDialog.dismiss();
        }
    }

    void install(File file) {
        if (!PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 701, new Class[]{File.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                this.activity.startActivity(intent);
                return;
            }
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        }
    }
}
