/*
 * Starts one download on the manager's executor: run builds a GET request for url and enqueues it
 * on the shared OkHttpClient, with a DownloadCallback wrapping this task. The callback, and the
 * notifiers it posts, later read manager, listener, targetDir and fileName from here.
 */
package com.bratetra.skywheel.util.download;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Request;

public class DownloadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final DownloadManager manager;
    final String url;
    final DownloadListener listener;
    final String targetDir;
    final String fileName;

    DownloadTask(DownloadManager manager, String url, DownloadListener listener,
                 String targetDir, String fileName) {
        this.manager = manager;
        this.url = url;
        this.listener = listener;
        this.targetDir = targetDir;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // enqueue hands the call to OkHttp's own dispatcher, so run returns straight away
            // without waiting for the response.
            this.manager.httpClient.newCall(new Request.Builder().url(this.url).build()).enqueue(new DownloadCallback(this));
        } catch (IllegalArgumentException e) {
            // 地址不合法：照样在主线程告诉监听者
            this.manager.mainHandler.post(new ExceptionNotifier(new DownloadCallback(this), e));
        }
    }
}
