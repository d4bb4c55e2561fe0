/*
 * Read-only code and message pair. An unset code reads as 0, which is the success value.
 */
package com.bratetra.skywheel.bean;

import java.io.Serializable;

/**
 * 所有接口返回的公共部分：code 为 0 表示成功，msg 为提示信息
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
