/*
 * Keeps one shared Gson, created when the class initializes, for GsonUtil to use.
 */
package com.bratetra.skywheel.net.callback;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;

public class GsonHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    static Gson gson = new Gson();
}
