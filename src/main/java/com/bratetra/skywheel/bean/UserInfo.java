/*
 * Holds one user record of ten String fields with getters only and no setters. Every value,
 * birthday and sex included, is plain text, so no format or range checks happen here.
 */
package com.bratetra.skywheel.bean;

/**
 * 用户信息，登录、注册和个人中心返回；字段名即Gson读取的JSON键
 */
public class UserInfo {
    private String id;
    private String show_id;
    /**
     * This is null unless the filled data carried it. Callers that need it must check.
     */
    private String token;
    private String headimg;
    private String nickname;
    private String realname;
    private String sex;
    private String birthday;
    private String qq;
    private String phone;

    public String getId() {
        return id;
    }

    public String getShow_id() {
        return show_id;
    }

    public String getToken() {
        return token;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getQq() {
        return qq;
    }

    public String getPhone() {
        return phone;
    }
}
