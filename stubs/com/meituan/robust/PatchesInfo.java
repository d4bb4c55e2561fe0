// Stand-in for Meituan Robust's PatchesInfo (the class in a patch file that lists what it patches).
package com.meituan.robust;

import java.util.List;

public interface PatchesInfo {

    List<PatchedClassInfo> getPatchedClassesInfo();
}
