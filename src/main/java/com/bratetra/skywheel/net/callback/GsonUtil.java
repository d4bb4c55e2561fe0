/*
 * Parses JSON from a JsonReader into any Type with the single Gson in GsonHolder, unless a Robust
 * patch supplies the result first.
 */
package com.bratetra.skywheel.net.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;

public class GsonUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static Gson getGson() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 605, new Class[0], Gson.class);
        return patchProxyResult.isSupported ? (Gson) patchProxyResult.result : GsonHolder.gson;
    }

    /**
     * The Type may be fully parameterized, for example BaseEntity<PatchBean>, so nested generics
     * parse. The cast to T is unchecked, so a mismatch only fails where the caller uses the value.
     */
    public static <T> T fromJson(JsonReader jsonReader, Type type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonReader, type}, null, changeQuickRedirect, true, 608, new Class[]{JsonReader.class, Type.class}, Object.class);
        return patchProxyResult.isSupported ? (T) patchProxyResult.result : getGson().fromJson(jsonReader, type);
    }
}
