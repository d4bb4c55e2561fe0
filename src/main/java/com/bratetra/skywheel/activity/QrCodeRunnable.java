/*
 * Encodes the activity bean's poster QR link into a bitmap, then posts it to qrcodeIv through
 * QrCodeDisplayRunnable so the image is set on the UI thread.
 */
package com.bratetra.skywheel.activity;

import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bratetra.skywheel.util.DimenUtil;

public class QrCodeRunnable implements Runnable {

    final CirclePosterActivity activity;
    final float screenWidth;

    @Override
    public void run() {
        // The size is the screen width minus 20dp in pixels, cut to an int. For example, with
        // screenWidth 1080 and 20dp converting to 60 px, the bitmap size is 1020.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(activity.bean.getHaibao_qr_link(), (int)(screenWidth-DimenUtil.dp2px(activity.getApplicationContext(),20.0F)));
        activity.qrcodeIv.post(new QrCodeDisplayRunnable(this,bitmap));
    }

    QrCodeRunnable(CirclePosterActivity activity, float screenWidth){
        this.activity = activity;
        this.screenWidth = screenWidth;
    }
}
