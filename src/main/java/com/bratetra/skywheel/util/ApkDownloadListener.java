/*
 * Callback for one ApkDownloadDialog download, relaying DownloadManager progress, success and
 * failure to that dialog.
 */
package com.bratetra.skywheel.util;


import com.bratetra.skywheel.util.download.DownloadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class ApkDownloadListener implements DownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ApkDownloadDialog dialog;

    ApkDownloadListener(ApkDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(File file) {
        if (!PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 702, new Class[]{File.class}, Void.TYPE).isSupported) {
            this.dialog.dismiss();
            this.dialog.install(file);
            LogUtil.log(file);
        }
    }

    @Override
    public void onProgress(int percent) {
        if (!PatchProxy.proxy(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, 703, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The message TextView is found once and cached on the dialog; if findViewById returns
            // null the update is skipped and the lookup is retried on the next call.
            if (this.dialog.messageView == null) {
                this.dialog.messageView = this.dialog.progressDialog.findViewById(android.R.id.message);
            }
            if (this.dialog.messageView != null) {
                // For percent 42 the message becomes 下载中...(42%).
                this.dialog.messageView.setText("下载中...(" + percent + "%)");
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 704, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            LogUtil.log(e);
            // On failure nothing is installed; the dialog only closes.
            this.dialog.dismiss();
        }
    }
}
