/*
 * Holds a withdrawal view's data: money and frozenMoney with their currency counterparts, a
 * currency string, a tip, a gatheringList of strings, and moneyData, a list of Moeny options. All
 * amounts stay strings, and no method converts or sums them.
 */
package com.bratetra.skywheel.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class WithdrawBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each amount comes in a plain form and a currency form held side by side; nothing here keeps
     * the two consistent.
     */
    private String currencyFrozenMoney;
    private String frozenMoney;
    private String money;
    private String currencyMoney;
    private String currency;
    private String tip;
    private List<String> gatheringList;
    /**
     * Unlike the other fields, moneyData is package-private. Gson still fills it, because it reads
     * fields regardless of access.
     */
    List<Moeny> moneyData;

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean.
     */
    public List<Moeny> getMoneyData() {
        return moneyData;
    }

    public void setMoneyData(List<Moeny> moneyData) {
        this.moneyData = moneyData;
    }

    public String getCurrencyFrozenMoney() {
        return currencyFrozenMoney;
    }

    public void setCurrencyFrozenMoney(String currencyFrozenMoney) {
        this.currencyFrozenMoney = currencyFrozenMoney;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(String frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCurrencyMoney() {
        return currencyMoney;
    }

    public void setCurrencyMoney(String currencyMoney) {
        this.currencyMoney = currencyMoney;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Like getMoneyData, this makes no copy.
     */
    public List<String> getGatheringList() {
        return gatheringList;
    }

    public void setGatheringList(List<String> gatheringList) {
        this.gatheringList = gatheringList;
    }


    /**
     * Static nested, so Gson can build each list element without an outer WithdrawBean. It keeps
     * money, currencyMoney, remark and redRemark, and without an equals method it compares by
     * identity.
     */
    public static class Moeny {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String money;
        private String remark;
        private String redRemark;
        private String currencyMoney;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRedRemark() {
            return redRemark;
        }

        public void setRedRemark(String redRemark) {
            this.redRemark = redRemark;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCurrencyMoney() {
            return currencyMoney;
        }

        public void setCurrencyMoney(String currencyMoney) {
            this.currencyMoney = currencyMoney;
        }
    }

}
