/*
 * Handles the reply to the patch query sent by StartActivity.checkPatch. A non-zero code, missing
 * data or an empty patch_url means there is nothing to apply, so login goes on at once through
 * autoLogin. Otherwise the patch file is downloaded into the app's files directory and
 * PatchDownloadCallback takes over, reaching back to the activity through this object.
 */
package com.bratetra.skywheel.guide;

import android.text.TextUtils;

import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.bean.PatchBean;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.download.DownloadManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Call;
import okhttp3.Response;

public class PatchCallback extends JsonCallback<BaseEntity<PatchBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final StartActivity activity;

    PatchCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEntity<PatchBean> response, Call call, Response rawResponse) {
        if (PatchProxy.proxy(new Object[]{response, call, rawResponse}, this, changeQuickRedirect, false, 584, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        downloadPatch(response, call, rawResponse);
    }

    public void downloadPatch(BaseEntity<PatchBean> response, Call call, Response rawResponse) {
        if (PatchProxy.proxy(new Object[]{response, call, rawResponse}, this, changeQuickRedirect, false, 583, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log("patch", response.data);
        // If any of these three checks fails, patching is skipped, so startup does not wait for a
        // patch that is not there.
        if (response.getCode() != 0 || response.data == null || TextUtils.isEmpty(response.data.getPatch_url())) {
            activity.autoLogin();
        } else {
            String patchUrl = response.data.getPatch_url();
            // For a URL ending in /fix_12.v2.jar the file name is fix_12.v2.jar, and the patch
            // name, cut at the first dot, is fix_12.
            String patchFileName = patchUrl.substring(patchUrl.lastIndexOf("/") + 1);
            String patchName = patchFileName.substring(0, patchFileName.indexOf("."));
            LogUtil.log("补丁名字", patchName);
            DownloadManager.getInstance().download(
                    patchUrl,
                    activity.getFilesDir() + "/caomei",
                    patchFileName,
                    new PatchDownloadCallback(this, patchName));
        }
    }
}
