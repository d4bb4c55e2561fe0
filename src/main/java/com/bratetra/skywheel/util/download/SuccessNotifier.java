/*
 * Delivers the saved file to the listener's onSuccess on the main thread. DownloadCallback posts
 * it once, after the whole body is copied and flushed, and not when the copy throws.
 */
package com.bratetra.skywheel.util.download;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class SuccessNotifier implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DownloadCallback callback;
    final File file;

    SuccessNotifier(DownloadCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.callback.task.listener.onSuccess(this.file);
    }
}
