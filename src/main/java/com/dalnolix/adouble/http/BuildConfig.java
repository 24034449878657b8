package com.dalnolix.adouble.http;

/**
 *   the project environment switching class
 */

public class BuildConfig {
    /**
     *   online address
     */
    public static final String BASE_URL = "https://app.vendor.example/";

    /**
     *   development address
     */
    public static final String BASE_DEVELOPE_URL = "http://192.168.0.123:36115/";

}
