/*
 * Delivers one whole-number percentage to the listener's onProgress on the main thread.
 * DownloadCallback posts one per chunk read when the body length is known, and truncates, so 1024
 * of 4096 bytes gives 25.
 */
package com.bratetra.skywheel.util.download;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProgressNotifier implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DownloadCallback callback;
    final int progress;

    ProgressNotifier(DownloadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.callback.task.listener.onProgress(this.progress);
    }
}
