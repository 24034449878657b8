/*
 * Request body shared by the phone, email, code and password requests. Fields that are not set
 * stay null, or 0 for mobileType.
 */
package com.dalnolix.adouble.bean.request;

/**
 * 手机/邮箱登录、注册、验证码校验和改密码的请求。
 */
public class LoginRequest {

    /**
     * Kept as a String, so leading zeros and a leading "+" survive.
     */
    private String phone;
    /**
     * Also a String, so a code that starts with 0 keeps its digits.
     */
    private String code;    //短信或邮箱验证码
    private String password;
    /**
     * Goes with password when a password is changed: the old value here and the new one in
     * password.
     */
    private String oldPassword;
    private String email;
    private String doubleId;
    /**
     * As a primitive it is 0, never null, when not set, and 0 does not match the Android value
     * noted here.
     */
    private int mobileType;    //1 安卓
    private String channelType;    //渠道

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDoubleId() {
        return doubleId;
    }

    public void setDoubleId(String doubleId) {
        this.doubleId = doubleId;
    }

    public int getMobileType() {
        return mobileType;
    }

    public void setMobileType(int mobileType) {
        this.mobileType = mobileType;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
