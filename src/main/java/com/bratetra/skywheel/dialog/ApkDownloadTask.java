/*
 * Downloads the update package named by the dialog's banner into the dialog's apk path on whatever
 * thread runs it, and reports back through the dialog's handler. Each chunk read updates the
 * shared progress field and posts message 11. A completed read posts 12 and any exception posts
 * 13, which ProgressHandler turns into UI updates, installation or a failure toast.
 */
package com.bratetra.skywheel.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask implements Runnable {

    public  static ChangeQuickRedirect changeQuickRedirect;
    final DialogUpdateApp updateApp;

    ApkDownloadTask(DialogUpdateApp updateApp) {
        this.updateApp = updateApp;
    }

    @Override
    public void run() {
        int totalDownload = 0;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 391, new Class[0], Void.TYPE).isSupported) {
            try {
                URL apkUrl = new URL(this.updateApp.banner.getApk_url());
                HttpURLConnection connection = (HttpURLConnection) apkUrl.openConnection();
                connection.connect();
                // getContentLength gives -1 when the server sends no length, and in that case the
                // progress value is never updated.
                int apkLength = connection.getContentLength();
                InputStream is = connection.getInputStream();
                File apkFolder = new File(this.updateApp.apkDir);
                if (!apkFolder.exists()) {
                    apkFolder.mkdir();
                }
                File apkFile = new File(this.updateApp.apkPath);
                FileOutputStream fos = new FileOutputStream(apkFile);
                byte[] buffer = new byte[1024];
                while (true) {
                    int bufferSize = is.read(buffer);
                    // read returns -1 at end of stream, which ends the loop and falls through to
                    // the completion message.
                    if (bufferSize <= 0) {
                        break;
                    }
                    totalDownload += bufferSize;
                    if (apkLength > 0) {
                        // Example: 512000 of 1024000 bytes gives 0.5 × 100 = 50.
                        this.updateApp.progress = (int) (((float) totalDownload / ((float) apkLength)) * 100.0f);
                    }
                    this.updateApp.handler.sendEmptyMessage(11);
                    fos.write(buffer, 0, bufferSize);
                    // Checked after each chunk is written; leaving here sends neither 12 nor 13.
                    if (this.updateApp.exitRequested) {
                        fos.close();
                        is.close();
                        return;
                    }
                }
                this.updateApp.handler.sendEmptyMessage(12);
                fos.close();
                is.close();
            } catch (Exception e) {
                this.updateApp.handler.sendEmptyMessage(13);
                e.printStackTrace();
            }
        }
    }
}
