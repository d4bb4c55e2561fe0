// Stand-in for Meituan Robust's PatchProxyResult (what PatchProxy.proxy returns).
package com.meituan.robust;

public class PatchProxyResult {
    // true when an installed patch took the call; result is then the patch's return value
    public boolean isSupported = false;
    public Object result;
}
