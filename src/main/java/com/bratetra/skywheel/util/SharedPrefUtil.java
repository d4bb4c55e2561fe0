/*
 * Static helpers that read and write int, String and long values in the private preferences file
 * named config_sky through the application context. Every call reopens the file and overwrites the
 * shared prefs and editor fields, so no setup call is needed. BaseApplication.appContext must
 * already be set.
 */
package com.bratetra.skywheel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratetra.skywheel.base.BaseApplication;

public class SharedPrefUtil {
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    public static void putInt(String key, int value) {
        prefs = BaseApplication.appContext.getSharedPreferences("config_sky", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread, so the value is persisted by the time
        // put returns.
        editor.commit();
    }

    public static int getInt(String key) {
        prefs = BaseApplication.appContext.getSharedPreferences("config_sky", Context.MODE_PRIVATE);
        // A missing key reads as 0 here; getString gives an empty string and getLong gives 0 in
        // the same case.
        return prefs.getInt(key, 0);
    }

    public static void putString(String key, String value) {
        prefs = BaseApplication.appContext.getSharedPreferences("config_sky", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String key) {

        prefs = BaseApplication.appContext.getSharedPreferences("config_sky", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static void putLong(String key, long value) {
        prefs = BaseApplication.appContext.getSharedPreferences("config_sky", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(String key) {

        prefs = BaseApplication.appContext.getSharedPreferences("config_sky", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }
}
