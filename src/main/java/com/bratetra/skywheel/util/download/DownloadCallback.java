package com.bratetra.skywheel.util.download;

import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Saves the response body as targetDir/fileName and reports every outcome to the listener through
 * the main-thread Handler.
 */
public class DownloadCallback implements Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final DownloadTask task;

    DownloadCallback(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 926, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
            return;
        }
        // A call that produced no response at all ends here and reaches the listener's onFailure
        // on the main thread.
        this.task.manager.mainHandler.post(new IoFailureNotifier(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 927, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        InputStream is = null;
        // Data is copied in chunks of at most 2048 bytes, and one progress event is posted for
        // each chunk read when the length is known.
        byte[] buf = new byte[2048];
        FileOutputStream fos = null;

        File dir = new File(this.task.targetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, this.task.fileName);
        try {
            is = response.body().byteStream();
            // An error status (404, 500...) saves nothing and is reported as a failure.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long contentLength = response.body().contentLength();
            long downloadCount = 0;
            int progress;
            int len;
            fos = new FileOutputStream(file);

            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                downloadCount += len;
                // Truncated percentage computed in float. For example, 3000 of 12000 bytes gives
                // 25.
                if (contentLength > 0) {
                    progress = (int) (downloadCount * 1.0F / contentLength * 100.0F);
                    this.task.manager.mainHandler.post(new ProgressNotifier(this, progress));
                }
            }
            fos.flush();
            /* 下载完成 */
            this.task.manager.mainHandler.post(new SuccessNotifier(this, file));

        } catch (Exception e) {
            // Any exception while reading or writing, including a missing body or an error status,
            // is reported once through onFailure, and SuccessNotifier is then not posted.
            this.task.manager.mainHandler.post(new ExceptionNotifier(this, e));
        } finally {
            // Streams are closed on both paths, each on its own. A close error is only logged and
            // never reaches the listener.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                LogUtil.log(e);
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                LogUtil.log(e);
            }
        }
    }
}
