/*
 * Returns the telephony device id and turns a null id or any exception into an empty string, so
 * callers get a string instead of an error.
 */
package com.bratetra.skywheel.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DeviceIdUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 直接获取设备的Id，获取不到时返回空字符串
     *
     * @param context
     * @return
     */
    public static final String getDeviceId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,717,new Class[]{Context.class},String.class);
        if(result.isSupported){
            return (String)result.result;
        }
            String deviceId = "";

            try {
                // Any exception here, for instance a SecurityException when the phone-state
                // permission is not granted, lands in the catch and yields "".
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();

                // This logs before the null check, so the log can show null while the method
                // returns "".
                LogUtil.log("参数参数参数1111111.。。。。", deviceId);

                if(deviceId==null){
                   deviceId = "";
                }

            } catch (Exception e) {
                e.printStackTrace();
                deviceId = "";
            }

        return deviceId;
    }
}
