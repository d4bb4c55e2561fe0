/*
 * Keeps the logged-in user as a lazily created singleton. It caches a UserInfo in memory and
 * persists it through SPHelp as Gson JSON under "KEY_LOGIN_INFO". saveUserInfo writes both copies
 * and logout clears both. The getters read through getUserInfo, which parses the stored JSON only
 * when the in-memory cache is empty, and an empty stored string means no user. Every method is
 * first offered to PatchProxy.
 */
package com.bratetra.skywheel.constant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bratetra.skywheel.bean.UserInfo;
import com.bratetra.skywheel.util.SPHelp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UserManager {
    private static UserManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    private UserInfo cachedUserInfo;

    public static UserManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 545, new Class[0], UserManager.class);
        if (proxy.isSupported) {
            return (UserManager) proxy.result;
        }
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops a thread that waited on the lock from building a second one.
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public void logout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 546, new Class[0], Void.TYPE).isSupported) {
            // Stores an empty string rather than removing the entry; loadUserInfo treats an empty
            // value as no user, so later reads return null.
            this.cachedUserInfo = null;
            SPHelp.put("KEY_LOGIN_INFO", "");
        }
    }

    public String getUserId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 547, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Called for its effect of filling cachedUserInfo from storage; when no user is stored,
        // the id falls back to "0".
        getUserInfo();
        return this.cachedUserInfo == null ? "0" : this.cachedUserInfo.getId();
    }

    public String getShowId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 548, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        getUserInfo();
        return this.cachedUserInfo == null ? "0" : this.cachedUserInfo.getShow_id();
    }

    public String getToken() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 549, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        getUserInfo();
        // Unlike the ids, the token falls back to an empty string when no user is stored.
        return this.cachedUserInfo == null ? "" : this.cachedUserInfo.getToken();
    }

    public void saveUserInfo(UserInfo userInfo) {
        // A null argument is ignored, leaving the current cache and the stored copy as they were.
        if (!PatchProxy.proxy(new Object[]{userInfo}, this, changeQuickRedirect, false, 550, new Class[]{UserInfo.class}, Void.TYPE).isSupported && userInfo != null) {
            this.cachedUserInfo = userInfo;
            SPHelp.put("KEY_LOGIN_INFO", new Gson().toJson(userInfo));
        }
    }

    public Boolean isLoggedIn() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 551, new Class[0], Boolean.class);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // True whenever a UserInfo exists in memory or in storage; the token is not checked.
        if (getUserInfo() == null) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    public UserInfo getUserInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 552, new Class[0], UserInfo.class);
        if (proxy.isSupported) {
            return (UserInfo) proxy.result;
        }
        return this.cachedUserInfo == null ? loadUserInfo() : this.cachedUserInfo;
    }

    private UserInfo loadUserInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 553, new Class[0], UserInfo.class);
        if (proxy.isSupported) {
            return (UserInfo) proxy.result;
        }
        // The stored value is cast to String. With nothing saved, the default "" makes the method
        // return null and leaves the cache empty.
        String jsonInfo = (String) SPHelp.get("KEY_LOGIN_INFO", "");
        if (TextUtils.isEmpty(jsonInfo)) {
            return null;
        }
        // The parsed object is cached, so later calls skip parsing until logout clears it.
        this.cachedUserInfo = new Gson().fromJson(jsonInfo, UserInfo.class);
        return this.cachedUserInfo;
    }
}
