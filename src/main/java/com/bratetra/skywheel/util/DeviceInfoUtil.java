/*
 * Picks one identifier for the device from a fallback chain: the ANDROID_ID setting first, then
 * the telephony device id, then the SIM serial number, and null when all three are empty.
 * getCachedDeviceId delegates straight to getDeviceUniqueId, so the value is recomputed on every
 * call. Unlike DeviceIdUtil, this class catches no exceptions.
 */
package com.bratetra.skywheel.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DeviceInfoUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取设备唯一id,有可能获取不到
     * 首先选择android_id,如果不行,
     * 其次选择deviceId
     * 最后sim
     *
     * @param context
     * @return
     */
    public static String getDeviceUniqueId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,721,new Class[]{Context.class},String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        // The ANDROID_ID key is read through Settings.System.getString. A null or empty value
        // moves on to the telephony fallbacks.
        String deviceId = Settings.System.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        if(TextUtils.isEmpty(deviceId)){
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                deviceId = imei;
            } else {
                String simSerial = tm.getSimSerialNumber();
                if (!TextUtils.isEmpty(simSerial)) {
                    deviceId = simSerial;
                } else {
                    // All three sources are empty here, so the result is null rather than "", and
                    // callers must check for null.
                    deviceId = null;
                }
            }
        }
        return deviceId;
    }

    /**
     * 获取deviceId，直接取自getDeviceUniqueId
     * @param context
     * @return
     */
    public static String getCachedDeviceId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,722,new Class[]{Context.class},String.class);
        if(result.isSupported){
            return (String)result.result;
        }
        return getDeviceUniqueId(context);
    }
}
