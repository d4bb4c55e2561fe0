package com.bratetra.skywheel.util.download;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Process-wide entry point for downloads. Every task shares one OkHttpClient, one thread pool and
 * one main-thread Handler.
 */
public class DownloadManager {
    private static volatile DownloadManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both saw null from each creating one; volatile makes the finished instance visible to
     * the threads that skip the lock.
     */
    public static DownloadManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 923, new Class[0], DownloadManager.class);
        if (result.isSupported) {
            return (DownloadManager) result.result;
        }
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    ExecutorService executor = Executors.newCachedThreadPool();
    final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Every listener callback is posted through this Handler, so listeners always run on the main
     * thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void download(String url, String targetDir, String fileName, DownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{url, targetDir, fileName, listener}, this, changeQuickRedirect, false, 924, new Class[]{String.class, String.class, String.class, DownloadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns at once. The request is started from a pool thread, never from the caller's
        // thread.
        this.executor.execute(new DownloadTask(this, url, listener, targetDir, fileName));
    }
}
