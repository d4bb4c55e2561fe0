package com.bratetra.skywheel.dialog;

public interface ProgressListener {
    void onProgress(int i);
}
