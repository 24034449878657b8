/*
 * Builds the one shared HTTP stack for the app's API. It is an OkHttp client whose TLS trust store
 * holds only a certificate read from the app's private files, wrapped in a Retrofit that parses
 * with FastJson or plain strings and returns RxJava2 types. get() creates the instance lazily,
 * updateBaseUrl swaps the Retrofit over the same client, and getApiService hands out proxies bound
 * to whichever Retrofit is current.
 */
package com.dalnolix.adouble.http;

import com.dalnolix.adouble.App;
import com.dalnolix.adouble.api.ApiService;

import http.FastJsonConverterFactory;
import http.StringConverterFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 *   remote network interface management class
 */
public class ApiManager {

    // https证书
    private static final String CLIENT_CRT = "music-vendor.example_public.crt";
    /**
     * Replaced on every createRetrofit call; a service proxy obtained earlier stays bound to the
     * Retrofit that made it and keeps the old base URL.
     */
    private Retrofit retrofit;
    /**
     * Volatile so the unlocked null check in get() cannot observe a reference to a partly
     * constructed instance.
     */
    private static volatile ApiManager apiEngine;
    private final OkHttpClient client;
    // 连接超时
    private static final long DEFAULT_TIMEOUT = 15;

    /**
     * Throws IOException when the certificate file is absent from private storage and
     * GeneralSecurityException when it cannot be parsed; get() rethrows both as RuntimeException.
     */
    private ApiManager() throws IOException, GeneralSecurityException {
        SSLContext sslContext;
        FileInputStream inputStream = App.mApp.openFileInput(CLIENT_CRT);
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        Certificate clientCert = certificateFactory.generateCertificate(inputStream);
        inputStream.close();
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with nulls initialises an empty store; setCertificateEntry on an unloaded store
        // throws KeyStoreException.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", clientCert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        // With that single entry as the only anchor, these managers accept only server chains
        // leading to it, not the system roots.
        TrustManager[] trustManagers = tmf.getTrustManagers();
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagers, new SecureRandom());

        // GlobalHeaderInterceptor runs once per call as an application interceptor, while
        // NetworkInterceptor runs on each network attempt, redirects included.
        client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new GlobalHeaderInterceptor())
                .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0])
                .addNetworkInterceptor(new NetworkInterceptor())
                .build();

        // Constants.BASE_URL is read only here; assigning it later changes nothing unless
        // updateBaseUrl is called.
        createRetrofit(Constants.BASE_URL);
    }

    /**
     * Retrofit tries converter factories in the order added, so FastJson gets first pick of every
     * body type and the string converter only sees types FastJson declines.
     */
    private void createRetrofit(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiManager get() {
        if (apiEngine == null) {
            synchronized (ApiManager.class) {
                if (apiEngine == null) {
                    try {
                        apiEngine = new ApiManager();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    } catch (GeneralSecurityException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return apiEngine;
    }

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so url must end with a slash, as
     * BuildConfig.BASE_DEVELOPE_URL does.
     */
    public void updateBaseUrl(String url) {
        createRetrofit(url);
    }

    /**
     * Creates a new proxy on each call, so callers that fetch it per request pick up a changed
     * base URL.
     */
    public ApiService getApiService() {
        return retrofit.create(ApiService.class);
    }
}
