package com.dalnolix.adouble.http;

/**
 *   constant management
 */
public class Constants {

    /**
     * Not final. It is read once when ApiManager is first built, so later changes need
     * updateBaseUrl.
     */
    public static String BASE_URL = BuildConfig.BASE_URL;
    public static String TEST_URL = "http://192.168.2.93:36115/";
    /**
     *  current currency type
     */
    public static final int CURENT_COIN_TYPE = 1;
    /**
     *  invitation currency type
     */
    public static final int INVOTION_COIN_TYPE = 2;
}
