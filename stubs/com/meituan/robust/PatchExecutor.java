// Stand-in for Meituan Robust's PatchExecutor (fetches, checks and loads patches on its own thread).
package com.meituan.robust;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import dalvik.system.DexClassLoader;

/**
 * start() runs on this thread: fetchPatchList, then for each patch ensurePatchExist, verifyPatch
 * and loading. Loading a patch puts a new instance of each patch class into the static
 * changeQuickRedirect field of the class it patches, so PatchProxy hands those methods to it.
 * Every step is reported to the RobustCallBack, on this thread.
 */
public class PatchExecutor extends Thread {
    protected Context context;
    protected PatchManipulate patchManipulate;
    protected RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context.getApplicationContext();
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = fetchPatchList();
            applyPatchList(patches);
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "class:PatchExecutor method:run");
        }
    }

    protected List<Patch> fetchPatchList() {
        List<Patch> patches = patchManipulate.fetchPatchList(context);
        robustCallBack.onPatchListFetched(patches != null, false, patches);
        return patches;
    }

    protected void applyPatchList(List<Patch> patches) {
        if (patches == null || patches.isEmpty()) {
            return;
        }
        robustCallBack.logNotify("patch list size is " + patches.size(), "class:PatchExecutor method:applyPatchList");
        // Unlike Robust, which skips a patch already marked applied and marks each one that loads,
        // this stub keeps no such flag, so each run loads every listed patch again.
        for (Patch p : patches) {
            boolean exist = patchManipulate.ensurePatchExist(p);
            robustCallBack.onPatchFetched(exist, false, p);
            if (!exist) {
                continue;
            }
            boolean currentPatchResult = false;
            try {
                currentPatchResult = patch(context, p);
            } catch (Throwable t) {
                robustCallBack.exceptionNotify(t, "class:PatchExecutor method:applyPatchList");
            }
            robustCallBack.onPatchApplied(currentPatchResult, p);
        }
    }

    protected boolean patch(Context context, Patch patch) throws Exception {
        if (!patchManipulate.verifyPatch(context, patch)) {
            robustCallBack.logNotify("verifyPatch failure, patch name:" + patch.getName(), "class:PatchExecutor method:patch");
            return false;
        }
        File patchFile = new File(patch.getTempPath());
        if (!patchFile.exists()) {
            robustCallBack.logNotify("patch file does not exist: " + patchFile, "class:PatchExecutor method:patch");
            return false;
        }
        File dexOutputDir = new File(context.getCacheDir(), "robust_dex");
        dexOutputDir.mkdirs();
        ClassLoader classLoader = new DexClassLoader(patchFile.getAbsolutePath(), dexOutputDir.getAbsolutePath(), null, PatchExecutor.class.getClassLoader());

        PatchesInfo patchesInfo = (PatchesInfo) classLoader.loadClass(patch.getPatchesInfoImplClassFullName()).newInstance();
        List<PatchedClassInfo> patchedClasses = patchesInfo.getPatchedClassesInfo();
        if (patchedClasses == null || patchedClasses.isEmpty()) {
            return true;
        }
        for (PatchedClassInfo patchedClassInfo : patchedClasses) {
            Class<?> sourceClass = classLoader.loadClass(patchedClassInfo.patchedClassName.trim());
            Field changeQuickRedirectField = sourceClass.getDeclaredField("changeQuickRedirect");
            Object patchObject = classLoader.loadClass(patchedClassInfo.patchClassName.trim()).newInstance();
            changeQuickRedirectField.setAccessible(true);
            changeQuickRedirectField.set(null, patchObject);
            robustCallBack.logNotify("patched " + patchedClassInfo.patchedClassName, "class:PatchExecutor method:patch");
        }
        return true;
    }
}
