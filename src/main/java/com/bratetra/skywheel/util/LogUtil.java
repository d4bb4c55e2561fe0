/*
 * Static logger shared by the whole app. It prefixes each message with the calling class, method
 * and line, then writes it at debug level. The tag and the on/off switch are static state, so init
 * and setDebug affect every later call.
 */
package com.bratetra.skywheel.util;

import android.content.Context;
import android.util.Log;

/**
 * 日志工具，所有日志都经由 log(...) 输出到 android.util.Log
 */
public class LogUtil {
    /**
     * This default stays in use until init is called.
     */
    private static String tag = "LogUtil";
    /**
     * setDebug(false) 之后不再输出日志
     */
    private static boolean debug = true;

    /**
     * 以应用包名作为日志的tag
     */
    public static void init(Context context) {
        // Needs a non-null context; after this call, every message uses the package name as its
        // tag.
        tag = context.getPackageName();
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * 输出日志：调用位置加上各参数，参数之间用空格分隔，异常输出其堆栈；不带参数时只输出调用位置
     */
    public static void log(Object... args) {
        // The check comes first, so a disabled logger does not pay for building a stack trace.
        if (!debug) {
            return;
        }
        // The Throwable is created inside log, so frame 0 is log itself and frame 1 is the method
        // that called it.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        StringBuilder msg = new StringBuilder();
        msg.append(caller.getClassName()).append('.').append(caller.getMethodName())
                .append('(').append(caller.getLineNumber()).append(')');
        // args is null only when a null array is passed explicitly. Then just the caller location
        // is written.
        if (args != null) {
            for (Object arg : args) {
                msg.append(' ');
                if (arg instanceof Throwable) {
                    // A Throwable argument is expanded to its full stack trace instead of its
                    // one-line toString.
                    msg.append(Log.getStackTraceString((Throwable) arg));
                } else {
                    // A null argument is written as the text null.
                    msg.append(arg);
                }
            }
        }
        // Everything goes out as one debug-level entry, so a multi-line stack trace stays in a
        // single record.
        Log.d(tag, msg.toString());
    }
}
