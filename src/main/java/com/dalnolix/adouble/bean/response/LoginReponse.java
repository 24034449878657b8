/*
 * User profile returned by login: flat text fields plus an int account kind.
 */
package com.dalnolix.adouble.bean.response;

/**
 * 登录后的用户资料。
 */
public class LoginReponse {

    /**
     * The request classes LoginRequest, SetPwdRequest and ServiceBean each carry a field of this
     * same name.
     */
    private String doubleId;    //用户 id
    private String username;
    private String avatar;
    private String phone;
    private String email;
    private String mark;    //个性签名
    private String gender;
    /**
     * Kept as text in the pattern shown. Parse it with that pattern before comparing or
     * reformatting dates.
     */
    private String createDate;    //注册日期 yyyy-MM-dd
    /**
     * A missing value leaves 0, which matches neither account kind listed, so code that branches
     * on it needs a default case.
     */
    private int type;    //1 手机账号，2 邮箱账号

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
