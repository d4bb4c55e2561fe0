/*
 * Handles the WeChat binding dialog on the user-info screen. Confirming closes the dialog, shows a
 * progress toast, records the bind-info label as the current auth page in AppConstants and sends a
 * WeChat authorization request. Cancelling only closes the dialog.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.dialog.ConfirmActionListener;
import com.bratetra.skywheel.toast.ToastHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * @ClassName: WechatBindDialogListener
 * @Description: 绑定微信弹窗操作
 */
public class WechatBindDialogListener implements ConfirmActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UserMsgInfoActivity activity;

    WechatBindDialogListener(UserMsgInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.bindDialog.dismiss();
        ToastHelper.showResource(R.string.strDonging);
        // wechatAuthPage is set before sendReq, so it already holds this value when the reply comes
        // back.
        AppConstants.wechatAuthPage = activity.getResources().getString(R.string.strBindWechatInfo);
        // sendReq needs BaseApplication.wxApi to be created already. The authorization reply is
        // delivered elsewhere, not to this listener, which is why the page label is stored in a
        // shared static first.
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息
        req.state = "diandi_wx_login";
        //调用微信
        BaseApplication.wxApi.sendReq(req);
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling sends no request and leaves wechatAuthPage as it was.
        activity.bindDialog.dismiss();
    }
}
