// Stand-in for Meituan Robust's PatchedClassInfo (an app class and the patch class that replaces its methods).
package com.meituan.robust;

public class PatchedClassInfo {
    // 被修复的类，例如 com.example.Foo
    public String patchedClassName;
    // 补丁里实现 ChangeQuickRedirect 的类
    public String patchClassName;

    public PatchedClassInfo(String patchedClassName, String patchClassName) {
        this.patchedClassName = patchedClassName;
        this.patchClassName = patchClassName;
    }
}
