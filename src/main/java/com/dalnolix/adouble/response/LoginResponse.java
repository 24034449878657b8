/*
 * Holds one access token string, null until setAccessToken is called.
 */
package com.dalnolix.adouble.response;

/**
 * LoginHelper 保存的登录凭证。
 */
public class LoginResponse {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
