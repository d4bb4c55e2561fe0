/*
 * Carries a user, the tip, money, studentNum and currency strings, and a ProxyApp share list with
 * its shareType. Each getter and setter only returns or stores its value.
 */
package com.bratetra.skywheel.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MineMyBalanceBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private UserInfo user;
    private String tip;
    /**
     * money is kept as text; nothing here parses it or checks it as a number.
     */
    private String money;
    private String studentNum;
    private String currency;
    /**
     * share_app and shareType are package-private rather than private. Gson still fills them,
     * because it reflects over fields regardless of access.
     */
    List<ProxyApp> share_app;
    String shareType;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public List<ProxyApp> getShare_app() {
        return share_app;
    }

    public void setShare_app(List<ProxyApp> share_app) {
        this.share_app = share_app;
    }


    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
