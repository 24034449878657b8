/*
 * Adds an Authorization header to every request, holding the current time in milliseconds
 * encrypted by AesUtils, so its value differs on each call.
 */
package com.dalnolix.adouble.http;

import com.dalnolix.adouble.utils.AesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *   adds an Authorization header holding the encrypted current timestamp
 */
public class GlobalHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String authorization = null;
        try {
            // Encryption errors are rethrown unchecked, so they escape the call instead of sending
            // a request without the header.
            authorization = AesUtils.encryptNumber(System.currentTimeMillis());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Request customization: add request headers
        Request requestBuilder = original.newBuilder()
                .addHeader("Authorization", authorization)
                .build();
        // addHeader appends rather than replaces, so an Authorization header already on the
        // request is kept alongside this one.
        return chain.proceed(requestBuilder);
    }
}
