// Stand-in for UMeng share SDK's com.umeng.socialize.weixin.view.WXCallbackActivity (the base of the WeChat callback activity; UMeng's own WeChat handler is not rebuilt).
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Each intent the activity receives, the first and every new one (which also becomes
 * getIntent()), goes to handleIntent. Here that is a hook for subclasses: with no UMeng handler
 * behind it, the base does nothing with it.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    protected void handleIntent(Intent intent) {
    }
}
