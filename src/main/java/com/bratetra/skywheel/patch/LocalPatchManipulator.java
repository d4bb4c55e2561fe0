/*
 * Supplies Robust with a single patch file kept in app-private storage. fetchPatchList describes
 * it with a name, a local path under files/caomei and the PatchesInfoImpl class name in the app's
 * package. verifyPatch sets a temp path under the cache dir and copies the file there with
 * copyPatch. ensurePatchExist reports the patch as present without checking. The constructor's
 * patch name is the only input, and every path here ends in it.
 */
package com.bratetra.skywheel.patch;

import android.content.Context;

import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.RobustApkHashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class LocalPatchManipulator extends PatchManipulate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * For "p.jar" the source is <filesDir>/caomei/p.jar and the copy is <cacheDir>/robust/p.jar.
     */
    String patchName ;
    public LocalPatchManipulator(String patchName) {
        this.patchName = patchName;
    }
    @Override
    public List<Patch> fetchPatchList(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 616, new Class[]{Context.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Patch>) proxyResult.result;
        } else {
            // The APK hash is only logged; it plays no part in the patch built below.
            String robustApkHash = RobustApkHashUtils.readRobustApkHash(context);
            LogUtil.log("robust" ,"robustApkHash :"+robustApkHash);
            List<Patch> patches = new ArrayList<>();
            Patch patch = new Patch();
            patch.setName(patchName);
            //补丁文件放在应用私有目录的 caomei 目录下，别的应用写不进去
            String path = context.getFilesDir().getPath() + File.separator + "caomei" + File.separator  + patchName;
            LogUtil.log("robust", "localPath:" + path);
            patch.setLocalPath(path);

            // For a package a.b this yields "a.b.PatchesInfoImpl".
            patch.setPatchesInfoImplClassFullName(context.getPackageName() + ".PatchesInfoImpl");
            patches.add(patch);
            return patches;
        }
    }

    @Override
    public boolean verifyPatch(Context context, Patch patch) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, patch}, this, changeQuickRedirect, false, 617, new Class[]{Context.class, Patch.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Temp path is <cacheDir>/robust/<patchName>; copyPatch overwrites any file already
            // there.
            patch.setTempPath(context.getCacheDir() + File.separator + "robust" + File.separator + patchName);
            try {
                LogUtil.log("robust", "localPath:" + patch.getLocalPath() + "   TempPath:" + patch.getTempPath());
                LogUtil.log("robust", "localPath:" + (new File(patch.getLocalPath())).exists() + "   TempPath:" + (new File(patch.getTempPath())).exists());
                LogUtil.log("robust", "localPath:" + (new File(patch.getLocalPath())).length() + "   TempPath:" + (new File(patch.getTempPath())).exists());

                //把补丁从私有目录拷贝到缓存目录
                copyPatch(patch.getLocalPath(), patch.getTempPath());
                // Returns true as soon as the copy completes; no other check is made on the file.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // Any copy failure, including a missing source, surfaces as a RuntimeException
                // rather than a false result.
                throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
            }

        }
    }

    public void copyPatch(String sourcePatchPath, String targetTempFile) throws IOException {
        if (!PatchProxy.proxy(new Object[]{sourcePatchPath, targetTempFile}, this, changeQuickRedirect, false, 618, new Class[]{String.class, String.class}, void.class).isSupported) {
            File sourceFile = new File(sourcePatchPath);
            // A missing source throws RuntimeException directly, which verifyPatch's catch then
            // wraps again.
            if (!sourceFile.exists()) {
                throw new RuntimeException("source patch does not exist ");
            } else {
                File targetFile = new File(targetTempFile);
                // Creates <cacheDir>/robust on first use; if mkdirs fails, the FileOutputStream
                // below throws FileNotFoundException.
                if (!targetFile.getParentFile().exists()) {
                    targetFile.getParentFile().mkdirs();
                }

                InputStream fis = new FileInputStream(sourceFile);

                try {
                    OutputStream os = new FileOutputStream(targetFile);

                    try {
                        byte[] bytes = new byte[1024];

                        int i;
                        // Copies 1024-byte chunks until read returns -1 at end of file; a
                        // 2500-byte patch takes reads of 1024, 1024 and 452 bytes.
                        while ((i = fis.read(bytes)) > 0) {
                            os.write(bytes, 0, i);
                        }
                    } finally {
                        // The nested finally blocks close the output before the input, and both
                        // close even when a read or write throws.
                        os.close();
                    }
                } finally {
                    fis.close();
                }

            }
        }
    }


    /**
     * The patch is taken to be in place already; a missing file shows up later as copyPatch's
     * exception instead.
     */
    @Override
    public boolean ensurePatchExist(Patch patch) {
        return true;
    }
}
