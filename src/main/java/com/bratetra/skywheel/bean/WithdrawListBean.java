/*
 * Holds one money string and whether it is clicked. The constructor sets both, and isClick and
 * setClick pair up as a bean property named click.
 */
package com.bratetra.skywheel.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class WithdrawListBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WithdrawListBean(boolean isClick, String strMoney) {
        this.isClick = isClick;
        this.strMoney = strMoney;
    }

    /**
     * These fields are declared after the constructor, which does no harm because they have no
     * initializers to run.
     */
    private boolean isClick;
    private String strMoney;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getStrMoney() {
        return strMoney;
    }

    public void setStrMoney(String strMoney) {
        this.strMoney = strMoney;
    }
}
