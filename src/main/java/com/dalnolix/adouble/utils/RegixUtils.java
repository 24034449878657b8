/*
 * Accepts a password only when it is non-null and has eight or more characters.
 */
package com.dalnolix.adouble.utils;

/**
 * 输入校验
 */
public class RegixUtils {

    /**
     * 密码: 至少8个字符, 与注册和找回密码相同
     */
    public static boolean validatePhonePass(String pass) {
        return pass != null && pass.length() >= 8;
    }
}
