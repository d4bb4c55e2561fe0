/*
 * Holds one withdraw record as four Strings. The amount is not parsed or validated here.
 */
package com.bratetra.skywheel.bean;

/**
 * 提现记录项；title 为HTML文本
 */
public class WithdrawListReBean {
    private String title;
    private String date;
    private String money;
    private String remark;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }
}
