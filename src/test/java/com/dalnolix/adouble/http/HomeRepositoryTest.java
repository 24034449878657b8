package com.dalnolix.adouble.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnolix.adouble.App;
import com.dalnolix.adouble.bean.request.LoginRequest;
import com.dalnolix.adouble.bean.response.LoginReponse;
import com.ziyouapp.basic_lib.base.RxTransformer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import http.ApiException;
import http.BaseObserver;
import http.Result;
import io.reactivex.Observable;
import server.DoubleServer;

/** Calls through HomeRepository reach the server stand-in (started here) and come back to BaseObserver. */
@RunWith(RobolectricTestRunner.class)
public class HomeRepositoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        DoubleServer.start();
    }

    /** The certificate that SplashActivity downloads, where ApiManager reads it. */
    @Before
    public void keepCertificate() throws Exception {
        Files.copy(new File(System.getProperty("double.server.out", "target/server"), "server.crt").toPath(),
                new File(App.mApp.getFilesDir(), "music-vendor.example_public.crt").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    @Test
    public void refusedAnswerReachesOnSuccessWithTheServersMessage() throws Exception {
        LoginRequest request = new LoginRequest();
        request.setPhone("13900000002");
        request.setCode("000000");
        // The callers check the code themselves and show msg, so the answer reaches onSuccess.
        Result<LoginReponse> login = call(HomeRepository.get().getLoginInfo(request));
        assertEquals(4001, login.getCode());
        assertEquals("验证码错误", login.getMsg());
    }

    @Test
    public void rejectedCallReachesOnFailureWithTheServersMessage() throws Exception {
        String key = System.getProperty("double.api.key");
        // The app signs its Authorization header with another key than the server's.
        System.setProperty("double.api.key", new StringBuilder(key).reverse().toString());
        try {
            call(HomeRepository.get().getUserData("100001"));
            fail();
        } catch (ApiException e) {
            assertEquals(401, e.getCode());
            assertEquals("Authorization 无效", e.getMessage());
        } finally {
            System.setProperty("double.api.key", key);
        }
    }

    /** Subscribes as the callers do and runs the main looper until onSuccess gets the answer; onFailure fails the test. */
    private static <T> T call(Observable<T> observable) throws Exception {
        Object[] got = new Object[2];
        observable.compose(RxTransformer.transform()).subscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T t) {
                got[0] = t;
            }

            @Override
            public void onFailure(ApiException e) {
                got[1] = e;
            }
        });
        for (int i = 0; i < 1000 && got[0] == null && got[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (got[1] != null) {
            throw (ApiException) got[1];
        }
        assertNotNull("no answer", got[0]);
        return (T) got[0];
    }
}
