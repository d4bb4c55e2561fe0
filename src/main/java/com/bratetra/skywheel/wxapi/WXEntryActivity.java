/*
 * Receives WeChat SDK callbacks and turns a successful authorization into a server bind request.
 * onCreate builds the WeChat API into the shared BaseApplication.wxApi field and hands it the
 * launching intent. onNewIntent reuses that field, so onCreate must run first. onResp reports a
 * cancel with a toast. On success it reads the authorization code from the intent extras and posts
 * it through bindWechatCode, but only when AppConstants.wechatAuthPage names a bind screen.
 * BindWechatCallback then handles the reply. onResume finishes the activity each time it resumes.
 */
package com.bratetra.skywheel.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.base.BaseApplication;
import com.bratetra.skywheel.toast.ToastHelper;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1070, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            LogUtil.log();

            // The API is kept in a static field so onNewIntent can reuse it without rebuilding it.
            BaseApplication.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            BaseApplication.wxApi.handleIntent(this.getIntent(), this);
        }
    }

    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 1071, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            LogUtil.log();
            super.onNewIntent(intent);
            // Replacing the intent matters because onResp reads getIntent().getExtras() for the
            // authorization code. Without this, a later response would read the first intent's
            // extras.
            this.setIntent(intent);
            BaseApplication.wxApi.handleIntent(intent, this);
        }
    }

    public void onReq(BaseReq baseReq) {
    }

    public void onResp(BaseResp baseResp) {
        if (!PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, 1072, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            // The case order does not affect matching. Error codes other than cancel and OK are
            // ignored here, and onResume still closes the activity.
            switch(baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // A cancelled share shows the share-cancel message. Any other type shows the
                    // bind-cancel message.
                    if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType()) {
                        ToastHelper.showResource(R.string.strCancelShareWechat);
                    } else {
                        ToastHelper.showResource(R.string.strCancelBindWechat);
                    }

                    this.finish();
                    break;
                default:
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Only COMMAND_SENDAUTH is handled. Other successful response types, such as a
                    // share, do nothing.
                    switch(baseResp.getType()) {
                        case ConstantsAPI.COMMAND_SENDAUTH:
                            Bundle bundle = this.getIntent().getExtras();
                            // The response is rebuilt from the current intent's extras rather than
                            // cast from baseResp.
                            SendAuth.Resp wechatResp = new SendAuth.Resp(bundle);
                            String code = wechatResp.code;
                            LogUtil.log("绑定微信成功后返回的值code。。。。", "");
                            // The code is sent only when wechatAuthPage names one of the two bind
                            // screens. Otherwise it is dropped.
                            if (this.getResources().getString(R.string.strBindWechat).equals(AppConstants.wechatAuthPage) || this.getResources().getString(R.string.strBindWechatInfo).equals(AppConstants.wechatAuthPage)) {
                                LogUtil.log("绑定微信成功后返回的值sssssssssscode。。。。", "");
                                this.bindWechatCode(code);
                            }
                    }
            }

        }
    }

    /**
     * This overload, for the UMeng request type, only logs.
     */
    public void onReq(com.umeng.weixin.umengwx.BaseReq baseRequest) {
        if (!PatchProxy.proxy(new Object[]{baseRequest}, this, changeQuickRedirect, false, 1074, new Class[]{com.umeng.weixin.umengwx.BaseReq.class}, Void.TYPE).isSupported) {
            LogUtil.log();
        }
    }

    /**
     * Logs, then leaves the intent handling to the parent class.
     */
    public void handleIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 1075, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            LogUtil.log();
            super.handleIntent(intent);
        }
    }

    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1076, new Class[0], Void.TYPE).isSupported) {
            // Finishing on every resume closes the activity almost as soon as it appears. Any bind
            // request already started still runs, and its callback calls finish again on this
            // instance.
            super.onResume();
            this.finish();
        }
    }

    private void bindWechatCode(String code) {
        if (!PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 1073, new Class[]{String.class}, Void.TYPE).isSupported) {
            LogUtil.log();
            // Sends the code as the form parameter "code". BindWechatCallback receives this
            // activity so it can broadcast the result and finish it.
            com.lzy.okgo.OkGo.post("https://api.service.example/getMoney/bindWechat").params("code", code).execute(new BindWechatCallback(this));
        }
    }
}
