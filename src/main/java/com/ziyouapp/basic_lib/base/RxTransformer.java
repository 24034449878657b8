/*
 * Each call builds a transformer to apply with compose. subscribeOn puts the subscription work on
 * the io scheduler, and the observeOn after it delivers onNext and onError on the main thread.
 */
package com.ziyouapp.basic_lib.base;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的线程切换：请求在 io 线程执行，结果回到主线程（BaseObserver 的回调可以直接操作界面）。
 */
public class RxTransformer {

    public static <T> ObservableTransformer<T, T> transform() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
