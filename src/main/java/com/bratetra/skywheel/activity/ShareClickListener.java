/*
 * Starts a share from the main screen. Without WeChat installed it only shows a toast. With WeChat
 * and a share target that ShareUtil reports as available, it hides the share guide and asks the
 * activity to fetch share info.
 */
package com.bratetra.skywheel.activity;

import android.view.View;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.AppInstallChecker;
import com.bratetra.skywheel.util.ShareUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareClickListener implements View.OnClickListener {

    final MainActivity activity;

    public static ChangeQuickRedirect changeQuickRedirect;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 132, new Class[]{View.class}, Void.TYPE).isSupported) {
            // WeChat is checked first, so the toast covers only a missing WeChat. If WeChat is
            // present but no share target is available, the tap does nothing.
            if (AppInstallChecker.isWeChatInstalled(activity)) {
                if (ShareUtil.isShareAppAvailable(activity)) {
                    // The overlay closes once the tap goes through.
                    activity.shareGuide.hide();
                    activity.requestShareInfo();
                }
            } else {
                ToastHelper.showResource(R.string.strUnInstallWechat);
            }
        }
    }
}
