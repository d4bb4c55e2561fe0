/*
 * Passes an IOException from DownloadCallback.onFailure, which OkHttp calls when a request
 * produced no response, to the task listener's onFailure on the main thread.
 */
package com.bratetra.skywheel.util.download;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public class IoFailureNotifier implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DownloadCallback callback;
    final IOException exception;

    IoFailureNotifier(DownloadCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.callback.task.listener.onFailure(this.exception);
    }
}
