/*
 * Returns wall-clock time in milliseconds since the Unix epoch, as System.currentTimeMillis does.
 */
package com.bratetra.skywheel.util;

public class TimeUtil {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
