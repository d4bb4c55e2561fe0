/*
 * Validates phone numbers against a fixed pattern through matchesRegex, which rejects null or
 * empty input before running Pattern.matches.
 */
package com.bratetra.skywheel.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Pattern;

public class PhoneRegexUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isValidPhoneNumber(String phoneNumber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phoneNumber},null,changeQuickRedirect,true,727,new Class[]{String.class},Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean)result.result).booleanValue();
        }
        // The pattern accepts exactly 11 digits: a 1, a second digit from 3 to 9 with a restricted
        // third digit, then 8 more digits. Example: 13812345678 passes, 14612345678 fails because
        // 14 must be followed by 5 or 7, and 17412345678 fails because 174 is excluded.
        return matchesRegex("^((13[0-9])|(14[57])|(15[0-9])|(16[0-9])|(17[0-35-9])|(18[0-9])|(19[0-9]))\\d{8}$",phoneNumber);
    }

    public static boolean matchesRegex(String regex, String inputText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{regex, inputText},null,changeQuickRedirect,true,734,new Class[]{String.class,String.class},Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean)result.result).booleanValue();
        }
        // Null or empty input returns false here, so Pattern.matches, which needs the whole input
        // to match, never sees null.
        if (TextUtils.isEmpty(inputText)) {
            return false;
        }
        if (Pattern.matches(regex, inputText)) {
            return true;
        }
        return false;
    }
}
