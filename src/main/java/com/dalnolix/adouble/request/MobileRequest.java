/*
 * Holds the fields of a profile or password change as nine strings; each getter and setter only
 * reads or writes its own field, with no checks or conversion, and each field stays null until it
 * is set.
 */
package com.dalnolix.adouble.request;

/**
 * 修改资料或密码，只发送设置了的字段。
 */
public class MobileRequest {

    private String doubleId;
    private String username;
    private String password;
    private String code;    //短信验证码
    private String avatar;
    private String mark;
    private String occupation;
    private String language;
    private String channelType;    //渠道

    public String getDoubleId() {
        return doubleId;
    }

    public void setDoubleId(String doubleId) {
        this.doubleId = doubleId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // Stored as given; an empty string here is a value, distinct from the null of a field that
        // was never set.
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
