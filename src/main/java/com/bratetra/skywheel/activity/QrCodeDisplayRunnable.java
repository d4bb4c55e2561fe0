/*
 * Posted through qrcodeIv.post, so it runs on the UI thread and puts the QR bitmap made by
 * QrCodeRunnable into qrcodeIv.
 */
package com.bratetra.skywheel.activity;

import android.graphics.Bitmap;

public class QrCodeDisplayRunnable implements Runnable {

    final QrCodeRunnable host;
    final Bitmap bitmap;

    @Override
    public void run() {
        host.activity.qrcodeIv.setImageBitmap(bitmap);
    }

    QrCodeDisplayRunnable(QrCodeRunnable host, Bitmap bitmap){
        this.host = host;
        this.bitmap = bitmap;
    }
}
