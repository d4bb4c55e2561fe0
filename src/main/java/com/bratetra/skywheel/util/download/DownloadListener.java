/*
 * Receives a download's outcome: the saved file, whole-number percentages, or an exception.
 */
package com.bratetra.skywheel.util.download;

import java.io.File;

public interface DownloadListener {
    void onSuccess(File file);

    void onProgress(int progress);

    void onFailure(Exception e);
}
