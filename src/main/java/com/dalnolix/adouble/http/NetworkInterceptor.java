/*
 * Adds a token header from LoginHelper and a clientType header of "android" to each network
 * request.
 */
package com.dalnolix.adouble.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = LoginHelper.get().getToken();
        if (TextUtils.isEmpty(token)) {
            // OkHttp rejects a null header value, so a logged-out user sends an empty token
            // instead.
            token = "";
        }
        Request requestBuilder = request.newBuilder()
                .addHeader("token", token)
                .addHeader("clientType", "android")
                .build();
        return chain.proceed(requestBuilder);
    }
}
