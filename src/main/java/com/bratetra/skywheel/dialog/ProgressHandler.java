/*
 * Runs on the handler's looper and turns the download task's message codes into dialog updates. 11
 * refreshes the percentage text and bar; 12 sets the final bar value, closes the dialog and starts
 * installation; 13 closes it and shows a request-failed toast; other codes are ignored.
 */
package com.bratetra.skywheel.dialog;

import android.os.Handler;
import android.os.Message;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.toast.ToastHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProgressHandler extends Handler {

    public  static ChangeQuickRedirect changeQuickRedirect;
    final DialogUpdateApp updateApp;

    ProgressHandler(DialogUpdateApp updateApp) {
        this.updateApp = updateApp;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 392, new Class[]{Message.class}, Void.TYPE).isSupported) {
            switch (msg.what) {
                case 11:
                    // Reads the progress field the download thread writes; the message only
                    // signals that it changed.
                    this.updateApp.tv_progress.setText(this.updateApp.progress + "%");
                    this.updateApp.progresBar.setProgress(this.updateApp.progress);
                    return;
                case 12:
                    this.updateApp.progresBar.setProgress(this.updateApp.progress);
                    this.updateApp.dismiss();
                    this.updateApp.installApk();
                    return;
                case 13:
                    this.updateApp.dismiss();
                    ToastHelper.showResource(R.string.strRequestFailed, 0);
                    return;
                default:
                    return;
            }
        }
    }
}
