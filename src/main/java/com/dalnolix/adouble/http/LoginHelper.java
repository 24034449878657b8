/*
 * Keeps the logged-in user's LoginResponse in memory and mirrors it as JSON in the disk cache
 * under one key, so the token survives restarts. Writes and clears take the lock. getToken lazily
 * reloads from disk with double-checked locking when memory is empty, and valid() counts any
 * non-empty token as logged in.
 */
package com.dalnolix.adouble.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.dalnolix.adouble.response.LoginResponse;

public class LoginHelper {
    private static final String KEY_LOGIN = "login";
    /**
     * Volatile so the unlocked null check in loadLoginInfo sees a response stored by another
     * thread.
     */
    private volatile LoginResponse loginResponse;
    private final Object lock = new Object();

    private LoginHelper() {
    }

    public void saveLoginInfo(LoginResponse loginRespData) {
        // A null response is ignored; use clear() to log out.
        if (loginRespData == null) return;
        synchronized (lock) {
            loginResponse = loginRespData;
            try {
                String loginJson = JSON.toJSONString(loginResponse);
                CacheDiskUtils.getInstance().put(KEY_LOGIN, loginJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadLoginInfo() {
        if (loginResponse == null) {
            synchronized (lock) {
                if (loginResponse == null) {
                    try {
                        String loginJson = CacheDiskUtils.getInstance().getString(KEY_LOGIN);
                        // When nothing is stored, the field stays null, so every getToken call
                        // reads the disk again.
                        if (!TextUtils.isEmpty(loginJson)) {
                            loginResponse = JSON.parseObject(loginJson, LoginResponse.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void logout() {
        clear();
    }

    public void clear() {
        // Disk removal happens before the memory reset, outside the lock.
        CacheDiskUtils.getInstance().remove(KEY_LOGIN);
        synchronized (lock) {
            loginResponse = null;
        }
    }

    public String getToken() {
        loadLoginInfo();
        // Copied to a local so a concurrent clear() between check and use cannot produce a
        // NullPointerException.
        LoginResponse response = loginResponse;
        return response != null ? response.getAccessToken() : null;
    }


    private static class Inner {
        public static final LoginHelper INSTANCE = new LoginHelper();
    }

    public static LoginHelper get() {
        return LoginHelper.Inner.INSTANCE;
    }

    // true if logined, or false
    public boolean valid() {
        return !TextUtils.isEmpty(getToken());
    }
}
