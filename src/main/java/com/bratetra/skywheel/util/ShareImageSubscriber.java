/*
 * Receives the image emitted by the RxJava pipeline in ShareUtil.shareWithCallback on the main
 * thread and passes it, with the stored share details, to ShareUtil.shareToWeChat. The loading
 * dialog it holds is closed by onError on failure and by shareToWeChat on success.
 */
package com.bratetra.skywheel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import rx.Subscriber;

public final class ShareImageSubscriber extends Subscriber<Object> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final AlertDialog dialog;
        final BooleanCallback finishCallback;
        final Activity activity;
        final String shareTitle;
        final String shareSummary;
        final int scene;
        final String jumpUrl;


        /**
         * Package-private, so only same-package code such as ShareUtil creates one per share call;
         * scene is the type value given to shareWithCallback.
         */
        ShareImageSubscriber(AlertDialog dialog, Activity activity, String shareTitle, String shareSummary, String jumpUrl, int scene, BooleanCallback finishCallback) {
            this.dialog = dialog;
            this.activity = activity;
            this.shareTitle = shareTitle;
            this.shareSummary = shareSummary;
            this.jumpUrl = jumpUrl;
            this.scene = scene;
            this.finishCallback = finishCallback;
        }
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Closes the loading dialog when loading or mapping fails.
            if(!PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,760,new Class[]{Throwable.class},Void.TYPE).isSupported){
                dialog.dismiss();
            }
        }

        @Override
        public void onNext(Object o) {
            if(!PatchProxy.proxy(new Object[]{o},this,changeQuickRedirect,false,762,new Class[]{Object.class},Void.TYPE).isSupported){
                // The pipeline's map step must emit a Bitmap or null; any other type fails this
                // cast with a ClassCastException.
                shareWithBitmap((Bitmap) o);
            }
        }
        public void shareWithBitmap(Bitmap bitmap){
            if(!PatchProxy.proxy(new Object[]{bitmap},this,changeQuickRedirect,false,761,new Class[]{Bitmap.class},Void.TYPE).isSupported){
                // A null image is replaced with the bundled logo108 resource, so shareToWeChat
                // gets a bitmap to scale.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo108);
                }
                // Reads ShareUtil.wxAppId and sharePackage as they are now, which are the values
                // resolveShareApp stored before the pipeline started unless something changed them
                // in between.
                ShareUtil.shareToWeChat(new WeakReference<Activity>(activity), ShareUtil.wxAppId, ShareUtil.sharePackage,shareTitle, shareSummary, jumpUrl, scene, bitmap, finishCallback, dialog);
            }

        }
    }
