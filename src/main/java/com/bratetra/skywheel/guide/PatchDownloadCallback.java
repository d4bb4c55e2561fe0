/*
 * Receives the result of the patch download that PatchCallback started. A failure falls back to
 * autoLogin. A success starts a Robust PatchExecutor with a LocalPatchManipulator for the patch
 * name and passes the StartActivity as its RobustCallBack, so onPatchApplied resumes the login.
 */
package com.bratetra.skywheel.guide;

import com.bratetra.skywheel.patch.LocalPatchManipulator;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.download.DownloadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class PatchDownloadCallback implements DownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PatchCallback callback;
    final String patchName;

    PatchDownloadCallback(PatchCallback callback, String patchName) {
        this.callback = callback;
        this.patchName = patchName;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFailure(Exception e) {
        // 补丁下载失败就不打补丁，照常登录
        LogUtil.log("下载补丁失败", e);
        callback.activity.autoLogin();
    }

    @Override
    public void onSuccess(File patchFile) {
        if (PatchProxy.proxy(new Object[]{patchFile}, this, changeQuickRedirect, false, 585, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Login is not started here; it goes on from StartActivity.onPatchApplied once the
        // executor reports back.
        new PatchExecutor(callback.activity.getApplicationContext(), new LocalPatchManipulator(patchName), callback.activity).start();
        LogUtil.log("下载补丁成功", patchFile);
    }
}
