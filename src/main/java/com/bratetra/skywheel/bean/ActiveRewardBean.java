/*
 * Holds money, sysname and first_pay as plain strings with getters and setters. A default Gson,
 * such as the one GsonUtil uses, matches JSON keys to field names exactly, so renaming first_pay
 * would stop it being filled.
 */
package com.bratetra.skywheel.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class ActiveRewardBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String money;
    private String sysname;
    private String first_pay;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSysname() {
        return sysname;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }


    public String getFirst_pay() {
        return first_pay;
    }

    public void setFirst_pay(String first_pay) {
        this.first_pay = first_pay;
    }
}
