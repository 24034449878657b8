package com.dalnolix.adouble.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class RegixUtils {

    /**
     * 密码: 6到16个非空白字符
     */
    public static boolean validatePhonePass(String pass) {
        return pass != null && Pattern.matches("\\S{6,16}", pass);
    }
}
