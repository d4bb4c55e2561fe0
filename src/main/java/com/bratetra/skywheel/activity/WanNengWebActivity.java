/*
 * Shows a general-purpose web page whose title and address come from intent extras. handleIntent
 * reads the type, url, return-mode and exit flags and picks the title. initData then relies on url
 * and action from handleIntent: it builds a default URL, sets up the client, JavaScript and the
 * "webViewBridge" interface, syncs cookies and loads the page. onNewIntent runs both steps again,
 * so a reused instance reloads with the new extras. Back navigation walks the WebView history
 * unless return mode is on, and onDestroy can end the whole process.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.base.BaseActivity;
import com.bratetra.skywheel.base.BaseWebView;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.view2.AppUtils;

public class WanNengWebActivity extends BaseActivity {

    @BindView(R.id.web_wanNeng)
    BaseWebView webWanNeng;

    private String action;//跳转的类型
    private String url;//跳转的url
    /**
     * When true, both the back icon and the system back key do nothing.
     */
    private boolean returnMode;//返回模式
    private boolean exitOnDestroy;//退出关闭
    private boolean resumed;//是否再次进入

    @Override
    public int getLayoutId() {
        return R.layout.activity_wan_neng_web;
    }

    @Override
    public void initViews() {
        handleIntent(getIntent());
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        initData();
    }

    private void handleIntent(Intent intent) {
        // Cleared on every intent, so the first onResume after it only sets the flag; initData has
        // just synced cookies itself.
        resumed = false;
        action = intent.getStringExtra(AppConstants.typeKey);
        url = intent.getStringExtra("url");
        returnMode = intent.getBooleanExtra("isReturn", false);
        exitOnDestroy = intent.getBooleanExtra("isExit",false);

        // A missing type hides the title text. A type that matches none of these constants skips
        // setTopTitle entirely.
        if (TextUtils.isEmpty(action)) {
            setTopTitle(false, 0, 0, View.GONE, 0, 0);
        } else if (action.equals(AppConstants.ruleType)) {
            setTopTitle(false, 0, 0, View.GONE, R.string.strRule, 0);
        } else if (action.equals(AppConstants.raidersType)) {
            setTopTitle(false, 0, 0, View.GONE, R.string.strRaiders, 0);
        } else if (action.equals(AppConstants.whyType)) {
            setTopTitle(false, 0, 0, View.GONE, R.string.strWhy, 0);
        } else if (action.equals(AppConstants.introductionType)) {
            setTopTitle(false, 0, 0, View.GONE, R.string.strIntroduction, 0);
        } else if (action.equals(AppConstants.agreementType)) {
            setTopTitle(false, 0, 0, View.GONE, R.string.strAgreement, 0);
        }else if(action.equals(AppConstants.shareRuleType)){
            setTopTitle(false,0,0,View.GONE,R.string.strShareRule,0);
        }else if(action.equals(AppConstants.howType)){
            setTopTitle(false,0,0,View.GONE,R.string.strHow,0);
        }else if(action.equals(AppConstants.withdrawType)){
            setTopTitle(false,0,0,View.GONE,R.string.withdraw,0);
        }

        // From Lollipop on, WebView refuses third-party cookies by default; this lets pages in
        // this view use them.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webWanNeng,true);
        }
    }

    @Override
    public void initData() {

        // With no url extra, the static info page is loaded, with the type appended as the query
        // value.
        if (TextUtils.isEmpty(url)){
            url = "http://api.service.example/Static/info?type="+action;
        }
        // initData can run again from onNewIntent, so each call installs a new client and a new
        // bridge object on the same view.
        webWanNeng.setWebViewClient(new WanNengWebViewClient(this));
        webWanNeng.getSettings().setJavaScriptEnabled(true);
        webWanNeng.addJavascriptInterface(new ShareJsInterface(this), "webViewBridge");

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking them all.
            webWanNeng.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //同步cookie
        AppUtils.syncWebCookies(this,url,0);
        LogUtil.log("加载",url);
        webWanNeng.loadUrl(url);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as coming back from another screen, resync cookies with 1 as the
        // last argument instead of the 0 used at load time.
        if (resumed){
            AppUtils.syncWebCookies(this,url,1);
        }else {
            resumed = true;
        }

        // addNum runs on every resume, including the first one.
        if (webWanNeng!=null){runAddNumScript();}

    }

    /**
     * 执行h5 js添加数量
     */
    private void runAddNumScript(){
        // The script's result goes to a JsRefreshCallback bound to this activity.
        webWanNeng.evaluateJavascript("javascript:addNum()", new JsRefreshCallback(this));
    }

    /**
     * 关闭页面
     */
    private void closePage() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_backBlackBase:
                // Outside return mode, the back icon steps back through the WebView history and
                // closes the screen only when no history is left.
                if (!returnMode) {//如果返回模式就不处理
                    if (webWanNeng.canGoBack()) {
                        webWanNeng.goBack();
                    } else {
                        closePage();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (!returnMode){
            if (keyCode==KeyEvent.KEYCODE_BACK&&webWanNeng.canGoBack()){
                webWanNeng.goBack();
            }else {
                closePage();
            }
        }
        // Back is always consumed, so in return mode the system back key neither navigates nor
        // closes the screen.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webWanNeng!=null){
            webWanNeng.removeAllViews();
            // The activity owns this WebView, so it is torn down here together with its child
            // views.
            webWanNeng.destroy();
        }
        if (exitOnDestroy){
            // With the isExit extra set, leaving this screen kills the app's whole process, not
            // just this activity.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
