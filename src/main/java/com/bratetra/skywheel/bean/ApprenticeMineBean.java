/*
 * Read-only holder for one apprentice row. Fields are private with getters only, so nothing here
 * writes them, and every value is kept as a string, numbers and times included.
 */
package com.bratetra.skywheel.bean;

/**
 * 徒弟列表项；num 为该徒弟的徒弟数
 */
public class ApprenticeMineBean {
    private String id;
    private String show_id;
    private String headimg;
    private String realname;
    private String user_status;
    private String register_time;
    private String num;

    public String getId() {
        return id;
    }

    public String getShow_id() {
        return show_id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getRealname() {
        return realname;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getRegister_time() {
        return register_time;
    }

    public String getNum() {
        return num;
    }
}
