/*
 * Returns true when targetValue contains any element of arr as a substring.
 */
package com.dalnolix.adouble.utils;

public class MyArrayUtils {


    public static boolean contains(String[] arr, String targetValue) {
        for (String s : arr) {
            if (targetValue.contains(s)){
                return true;
            }
        }
        return false;
    }
}
