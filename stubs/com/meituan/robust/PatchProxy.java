// Stand-in for Meituan Robust's PatchProxy (the guard every patchable method calls first).
package com.meituan.robust;

/**
 * Every patchable method asks here first. Without an installed ChangeQuickRedirect (the static
 * field is null) nothing is supported and the method runs its own body.
 */
public class PatchProxy {

    public static PatchProxyResult proxy(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect, boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        PatchProxyResult patchProxyResult = new PatchProxyResult();
        if (isSupport(paramsArray, current, changeQuickRedirect, isStatic, methodNumber, paramsClassTypes, returnType)) {
            patchProxyResult.isSupported = true;
            patchProxyResult.result = accessDispatch(paramsArray, current, changeQuickRedirect, isStatic, methodNumber, paramsClassTypes, returnType);
        }
        return patchProxyResult;
    }

    public static boolean isSupport(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect, boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        if (changeQuickRedirect == null) {
            return false;
        }
        try {
            return changeQuickRedirect.isSupport(getClassMethod(isStatic, methodNumber), getObjects(paramsArray, current, isStatic));
        } catch (Throwable t) {
            // 补丁自身出错时按不支持处理，原方法照常执行
            return false;
        }
    }

    public static Object accessDispatch(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect, boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        if (changeQuickRedirect == null) {
            return null;
        }
        return changeQuickRedirect.accessDispatch(getClassMethod(isStatic, methodNumber), getObjects(paramsArray, current, isStatic));
    }

    public static void accessDispatchVoid(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect, boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        accessDispatch(paramsArray, current, changeQuickRedirect, isStatic, methodNumber, paramsClassTypes, returnType);
    }

    /**
     * In this stub the key is only isStatic and the method number, for example "false:3"; Robust's
     * own PatchProxy also puts the calling class and method names, read from the stack, in front
     * of them.
     */
    private static String getClassMethod(boolean isStatic, int methodNumber) {
        return isStatic + ":" + methodNumber;
    }

    /**
     * The patch gets the arguments, followed by the receiver for an instance method.
     */
    private static Object[] getObjects(Object[] arrayOfObject, Object current, boolean isStatic) {
        if (arrayOfObject == null) {
            return null;
        }
        int argNum = arrayOfObject.length;
        Object[] paramsObjectArray = new Object[isStatic ? argNum : argNum + 1];
        System.arraycopy(arrayOfObject, 0, paramsObjectArray, 0, argNum);
        if (!isStatic) {
            paramsObjectArray[argNum] = current;
        }
        return paramsObjectArray;
    }
}
