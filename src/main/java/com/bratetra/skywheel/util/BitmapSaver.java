/*
 * Saves a Bitmap as a PNG in the shared Pictures/myPhotos collection through MediaStore and
 * returns the new content Uri, or null if the row can't be created or any exception occurs. The
 * PNG is encoded into memory first so its byte count can fill the _size column. A MediaStore row
 * is then inserted, and the bytes are copied into the stream opened for that row.
 */
package com.bratetra.skywheel.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapSaver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static File photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "myPhotos");

    public static Uri saveBitmapToGallery(Context context, String name, Bitmap bitmap) {
        long size;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, name, bitmap}, (Object) null, changeQuickRedirect, true, 705, new Class[]{Context.class, String.class, Bitmap.class}, Uri.class);
        if (proxy.isSupported) {
            return (Uri) proxy.result;
        }
        OutputStream fileStream = null;
        try {
            // The capacity is only a starting size, and the buffer grows as the PNG needs; quality
            // 100 is ignored because PNG is lossless.
            ByteArrayOutputStream tmp = new ByteArrayOutputStream(3686400);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, tmp);
            size = (long) tmp.size();
            tmp.close();
            // The directory is created on every API level, though on Q and later the row uses
            // relative_path instead of this path.
            photoDir.mkdirs();
            File photo = new File(photoDir, name);
            String path = photo.getAbsolutePath();
            ContentValues values = new ContentValues();
            ContentResolver cr = context.getContentResolver();
            // 10 及以上媒体库不许写 _data，改给相对目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put("relative_path", Environment.DIRECTORY_PICTURES + "/myPhotos");
            } else {
                values.put("_data", path);
            }
            values.put("_display_name", name);
            values.put("mime_type", "image/png");
            // MediaStore date columns are in seconds: 12_345 ms becomes 12.
            long timestamp = System.currentTimeMillis() / 1000;
            values.put("date_added", timestamp);
            values.put("date_modified", timestamp);
            values.put("datetaken", timestamp);
            values.put("_size", size);
            values.put("width", bitmap.getWidth());
            values.put("height", bitmap.getHeight());
            Uri url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when the provider can't create the row, and then nothing is
            // written.
            if (url == null) {
                return null;
            }
            fileStream = cr.openOutputStream(url);
            tmp.writeTo(fileStream);
            if (fileStream != null) {
                try {
                    fileStream.flush();
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a failed openOutputStream or write, closes the stream if it
            // was opened and yields null.
            if (fileStream != null) {
                try {
                    fileStream.flush();
                    fileStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            if (fileStream != null) {
                try {
                    fileStream.flush();
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
    }
}
