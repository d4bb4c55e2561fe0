// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebChromeClient (page progress, fed by the system WebChromeClient).
package com.tencent.smtt.sdk;

public class WebChromeClient {

    /**
     * @param newProgress 0 到 100
     */
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
