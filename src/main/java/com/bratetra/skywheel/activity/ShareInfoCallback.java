/*
 * Receives the share-info response for the main screen and stores it: the share payload on the
 * activity, static flags on MainActivity, and the static share-app list in ShareUtil. It then
 * copies the title and link to the clipboard. If ShareUtil resolves no share app, it opens the
 * share dialog; otherwise it runs the pending task when the response sets the guide flag. Failures
 * go to the base callback and are then logged.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.bean.ApprenticeShareBean;
import com.bratetra.skywheel.bean.BaseEntity;
import com.bratetra.skywheel.net.callback.JsonCallback;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.ShareUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;
import okhttp3.Call;

public class ShareInfoCallback extends JsonCallback<BaseEntity<ApprenticeShareBean>> {

    final MainActivity activity;

    public static ChangeQuickRedirect changeQuickRedirect;

    ShareInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEntity<ApprenticeShareBean> res, Call call, Response response) {
        if (!PatchProxy.proxy(new Object[]{res, call, response}, this, changeQuickRedirect, false, 131, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            handleShareInfo(res, call, response);
        }
    }

    /**
     * Expects res.data and its share data to be non-null, since both are dereferenced without
     * checks.
     */
    public void handleShareInfo(BaseEntity<ApprenticeShareBean> res, Call call, Response response) {
        if (!PatchProxy.proxy(new Object[]{res, call, response}, this, changeQuickRedirect, false, 129, new Class[]{BaseEntity.class, Call.class, Response.class}, Void.TYPE).isSupported) {
            activity.shareData = res.data.getShareData();
            // These static flags outlive this callback and are shared through the MainActivity
            // class. readyToRun takes the guide flag straight from the response.
            MainActivity.hasPendingShare = true;
            MainActivity.readyToRun = res.data.getIs_guide();
            // The static list is replaced by each response.
            ShareUtil.shareApps.clear();
            ShareUtil.shareApps.addAll(res.data.getShare_app());
            String url = res.data.getShareData().getUrl();
            String title = res.data.getShareData().getTitle();
            // Title and url are joined with no separator, so a title "Join" and a url "x/y" go to
            // the clipboard as "Joinx/y".
            activity.copyToClipboard(title + url, false);
            // A false result marks a share as in progress and opens the dialog with the data just
            // stored. A true result clears that mark instead.
            if (!ShareUtil.resolveShareApp(activity, false)) {
                MainActivity.isSharing = true;
                activity.showShareDialog(activity.shareData, true);
            } else {
                MainActivity.isSharing = false;
                if (MainActivity.readyToRun) {
                    // The pending task runs only when the guide flag is set and a task exists. It
                    // is not cleared here, so a later response can run it again.
                    if (MainActivity.pendingRunnable != null) {
                        MainActivity.pendingRunnable.run();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (!PatchProxy.proxy(new Object[]{call, response, e}, this, changeQuickRedirect, false, 130, new Class[]{Call.class, Response.class, Exception.class}, Void.TYPE).isSupported) {
            // The base handling runs before the exception is logged.
            super.onFailure(call, response, e);
            LogUtil.log(e);
        }
    }
}
