/*
 * Reads the channel marker stored in the installed APK file, found through
 * ApplicationInfo.sourceDir and parsed by ChannelReader. getApkChannel is the lenient entry point:
 * it calls readChannelFromApk and turns any exception into an empty string. Both methods first ask
 * PatchProxy and return a hot-patch result when one is supported.
 */
package com.bratetra.skywheel.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;

public final class ApkChannelUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getApkChannel(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,724,new Class[]{Context.class},String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        // Kept when reading throws, so callers get "" instead of an exception; a null from the
        // reader is passed through unchanged.
        String channel = "";
        try {
                channel = readChannelFromApk(context);
        } catch (Exception e) {
        }
        return channel;
    }

    /**
     * Synchronized on the class, so concurrent callers read the APK file one at a time.
     */
    public static synchronized String readChannelFromApk(Context context) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,725,new Class[]{Context.class},String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return com.channel.apk.reader.ChannelReader.readChannel(new File(applicationInfo.sourceDir));
    }
}
