// Stand-in for Tencent X5's com.tencent.smtt.sdk.WebSettings: each setting handed to the system android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {

    /**
     * Each enum here keeps one constant, where X5 also has others such as NORMAL and OFF; the
     * setters below map the name by valueOf to the system enum's constant.
     */
    public enum LayoutAlgorithm {
        NARROW_COLUMNS
    }

    public enum PluginState {
        ON_DEMAND
    }

    public enum RenderPriority {
        HIGH
    }

    private final android.webkit.WebSettings systemSettings;

    /**
     * Always backed by the system settings, whereas X5 uses its own engine's settings when its
     * core is loaded.
     */
    WebSettings(android.webkit.WebSettings systemSettings) {
        this.systemSettings = systemSettings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        systemSettings.setJavaScriptEnabled(flag);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        systemSettings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setAllowFileAccess(boolean allow) {
        systemSettings.setAllowFileAccess(allow);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        systemSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setSupportZoom(boolean support) {
        systemSettings.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        systemSettings.setBuiltInZoomControls(enabled);
    }

    public void setUseWideViewPort(boolean use) {
        systemSettings.setUseWideViewPort(use);
    }

    public void setSupportMultipleWindows(boolean support) {
        systemSettings.setSupportMultipleWindows(support);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        systemSettings.setLoadWithOverviewMode(overview);
    }

    public void setAppCacheEnabled(boolean flag) {
        systemSettings.setAppCacheEnabled(flag);
    }

    public void setDatabaseEnabled(boolean flag) {
        systemSettings.setDatabaseEnabled(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        systemSettings.setDomStorageEnabled(flag);
    }

    public void setGeolocationEnabled(boolean flag) {
        systemSettings.setGeolocationEnabled(flag);
    }

    public void setAppCacheMaxSize(long appCacheMaxSize) {
        systemSettings.setAppCacheMaxSize(appCacheMaxSize);
    }

    public void setPluginState(PluginState state) {
        systemSettings.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
    }

    public void setRenderPriority(RenderPriority priority) {
        systemSettings.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
    }

    /**
     * android.webkit.WebSettings.LOAD_* 的值，例如 2 = LOAD_NO_CACHE
     */
    public void setCacheMode(int mode) {
        systemSettings.setCacheMode(mode);
    }

    /**
     * android.webkit.WebSettings.MIXED_CONTENT_* 的值，例如 0 = MIXED_CONTENT_ALWAYS_ALLOW
     */
    public void setMixedContentMode(int mode) {
        systemSettings.setMixedContentMode(mode);
    }
}
