// Stand-in for Meituan Robust's ChangeQuickRedirect (the patch hook a class's static changeQuickRedirect field holds).
package com.meituan.robust;

/**
 * A patch class implements this; PatchExecutor puts an instance into the patched class's static
 * changeQuickRedirect field. methodName is the key PatchProxy builds: "isStatic:methodNumber".
 */
public interface ChangeQuickRedirect {

    boolean isSupport(String methodName, Object[] paramArrayOfObject);

    Object accessDispatch(String methodName, Object[] paramArrayOfObject);
}
