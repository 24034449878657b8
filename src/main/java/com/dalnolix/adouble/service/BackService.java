/*
 * A bound service that returns its own instance through its binder and holds a single-thread pool,
 * which it shuts down when the service is destroyed.
 */
package com.dalnolix.adouble.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackService extends Service {
    private final BackService.MyBinder binder = new BackService.MyBinder();
    /**
     * One core thread, one maximum thread and an unbounded deque mean that queued tasks run one at
     * a time, in the order they were submitted.
     */
    public ThreadPoolExecutor mTHREAD_POOL = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingDeque<>());

    public class MyBinder extends Binder {
        public BackService getService() {
            return BackService.this;
        }
    }

    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("服务创建");
    }

    @Override
    public void onDestroy() {
        mTHREAD_POOL.shutdown();
        super.onDestroy();
    }
}
