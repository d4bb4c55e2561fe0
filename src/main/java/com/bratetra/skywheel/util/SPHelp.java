/*
 * Stores and reads single typed values in SharedPreferences, picking the getter or putter from the
 * value's runtime class. Two private files exist, "app" and "user". put and get go through
 * BaseApplication.getInstance() and target the user file, while getValue takes an explicit Context
 * but also reads the user file. readValue and saveValue hold the type dispatch for String,
 * Integer, Boolean, Float and Long.
 */
package com.bratetra.skywheel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratetra.skywheel.base.BaseApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SPHelp {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Names of the two preference files; getNameSpace gives the name passed to
     * getSharedPreferences.
     */
    public enum SP_FILE {
        APP("app"),
        USER("user");

        public static ChangeQuickRedirect changeQuickRedirect;
        private String nameSpace;

        private SP_FILE(String name) {
            this.nameSpace = name;
        }

        public String getNameSpace() {
            return this.nameSpace;
        }
    }

    private static final SharedPreferences getSharedPreferences(Context context, SP_FILE file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, file}, (Object) null, changeQuickRedirect, true, 736, new Class[]{Context.class, SP_FILE.class}, SharedPreferences.class);
        // MODE_PRIVATE limits the file to this app's user id.
        return proxy.isSupported ? (SharedPreferences) proxy.result : context.getSharedPreferences(file.getNameSpace(), Context.MODE_PRIVATE);
    }

    /**
     * put("count", 5) autoboxes 5 to Integer and saves an int under "count" in the user file.
     */
    public static void put(String key, Object value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, (Object) null, changeQuickRedirect, true, 739, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            saveValue(BaseApplication.getInstance(), true, key, value);
        }
    }

    /**
     * defaultValue also picks the type that is read: get("count", 0) autoboxes 0 to Integer and
     * uses getInt. It must be non-null.
     */
    public static Object get(String key, Object defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, defaultValue}, (Object) null, changeQuickRedirect, true, 743, new Class[]{String.class, Object.class}, Object.class);
        return proxy.isSupported ? proxy.result : getValue(BaseApplication.getInstance(), key, defaultValue);
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key, defaultValue}, (Object) null, changeQuickRedirect, true, 744, new Class[]{Context.class, String.class, Object.class}, Object.class);
        return proxy.isSupported ? proxy.result : readValue(context, true, key, defaultValue);
    }

    private static Object readValue(Context context, boolean isUser, String key, Object value) {
        Object result;
        SharedPreferences preferences;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(isUser ? (byte) 1 : 0), key, value}, (Object) null, changeQuickRedirect, true, 746, new Class[]{Context.class, Boolean.TYPE, String.class, Object.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // value must be non-null, since its runtime class selects the getter. Matching is by
        // simple name, so only the five boxed types below are recognized, and any other type
        // returns null without reading.
        String type = value.getClass().getSimpleName();
        if (isUser) {
            preferences = getSharedPreferences(context, SP_FILE.USER);
        } else {
            preferences = getSharedPreferences(context, SP_FILE.APP);
        }
        // The stored entry must have the same type as the default: SharedPreferences throws
        // ClassCastException when, say, an int was saved under the key and a String default is
        // passed.
        if ("String".equals(type)) {
            result = preferences.getString(key, (String) value);
        } else if ("Integer".equals(type)) {
            result = Integer.valueOf(preferences.getInt(key, ((Integer) value).intValue()));
        } else if ("Boolean".equals(type)) {
            result = Boolean.valueOf(preferences.getBoolean(key, ((Boolean) value).booleanValue()));
        } else if ("Float".equals(type)) {
            result = Float.valueOf(preferences.getFloat(key, ((Float) value).floatValue()));
        } else if (!"Long".equals(type)) {
            return null;
        } else {
            return Long.valueOf(preferences.getLong(key, ((Long) value).longValue()));
        }
        return result;
    }

    private static void saveValue(Context context, boolean isUser, String key, Object value) {
        SharedPreferences.Editor edit;
        if (!PatchProxy.proxy(new Object[]{context, new Byte(isUser ? (byte) 1 : 0), key, value}, (Object) null, changeQuickRedirect, true, 745, new Class[]{Context.class, Boolean.TYPE, String.class, Object.class}, Void.TYPE).isSupported) {
            // As in readValue, value must be non-null; an unrecognized type leaves the editor
            // empty, so commit writes nothing new.
            String type = value.getClass().getSimpleName();
            if (isUser) {
                edit = getSharedPreferences(context, SP_FILE.USER).edit();
            } else {
                edit = getSharedPreferences(context, SP_FILE.APP).edit();
            }
            if ("String".equals(type)) {
                edit.putString(key, (String) value);
            } else if ("Integer".equals(type)) {
                edit.putInt(key, ((Integer) value).intValue());
            } else if ("Boolean".equals(type)) {
                edit.putBoolean(key, ((Boolean) value).booleanValue());
            } else if ("Float".equals(type)) {
                edit.putFloat(key, ((Float) value).floatValue());
            } else if ("Long".equals(type)) {
                edit.putLong(key, ((Long) value).longValue());
            }
            // commit writes to disk before returning, unlike apply.
            edit.commit();
        }
    }
}
