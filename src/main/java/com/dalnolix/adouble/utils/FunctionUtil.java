package com.dalnolix.adouble.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 防抖: 在 delay 毫秒内再次调用时取消上一个任务, 只执行最后一个.
 */
public class FunctionUtil {

    private Timer timer;

    public synchronized void debounce(TimerTask task, long delay) {
        if (timer != null) {
            timer.cancel();
        }
        final Timer current = new Timer();
        timer = current;
        current.schedule(task, delay);
        // 任务执行后结束计时器线程
        current.schedule(new TimerTask() {
            @Override
            public void run() {
                current.cancel();
            }
        }, delay + 1);
    }
}
