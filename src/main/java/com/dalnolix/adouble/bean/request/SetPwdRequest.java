/*
 * Request body that sets a password for the account given by doubleId, tagged with a channel. It
 * has no old-password or code field, unlike LoginRequest, so it cannot carry either one.
 */
package com.dalnolix.adouble.bean.request;

/**
 * 设置密码。
 */
public class SetPwdRequest {

    private String doubleId;
    private String password;
    private String channelType;    //渠道

    public String getDoubleId() {
        return doubleId;
    }

    public void setDoubleId(String doubleId) {
        this.doubleId = doubleId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
