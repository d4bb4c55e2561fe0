// Stand-in for Meituan Robust's PatchManipulate (the app says which patches exist and checks them).
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public abstract class PatchManipulate {

    /**
     * 获取补丁列表
     */
    protected abstract List<Patch> fetchPatchList(Context context);

    /**
     * 校验补丁，并把它放到 patch.getTempPath() 处待加载
     */
    protected abstract boolean verifyPatch(Context context, Patch patch);

    /**
     * 补丁文件是否已在本地
     */
    protected abstract boolean ensurePatchExist(Patch patch);
}
