package com.bratetra.skywheel.util.download;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs on the main thread and reports exceptions raised while starting the call or saving the
 * body, through the same onFailure used for network failures.
 */
public class ExceptionNotifier implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DownloadCallback callback;
    final Exception exception;

    ExceptionNotifier(DownloadCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.callback.task.listener.onFailure(this.exception);
    }
}
