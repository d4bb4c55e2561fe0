/*
 * Holds one income row as three Strings. The amount stays text, with no parsing.
 */
package com.bratetra.skywheel.bean;

/**
 * 收入明细项
 */
public class RewardListBean {
    private String title;
    private String time;
    private String money;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }
}
