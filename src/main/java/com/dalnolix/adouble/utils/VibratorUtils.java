/*
 * Wraps the system vibrator for one-shot vibrations. The service is looked up lazily on the first
 * vibrate call and reused afterwards.
 */
package com.dalnolix.adouble.utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 震动 工具类
 */

public class VibratorUtils {

    private final Context mContext;
    /**
     * Stays null until the first vibrate call.
     */
    private Vibrator mVibrator;

    public VibratorUtils(Context mContext){
        this.mContext = mContext;
    }

    private void initVibrator(){
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 默认时长震动一次 65ms ,振幅最大(255)
     */
    public void vibrate(){
        // Uses 65 ms at amplitude 255, the highest value createOneShot accepts.
        vibrate(65, 255);
    }

    /**
     * 只有当设备支持震动功能时才有效
     *
     * @param milliseconds 震动时长 --> 毫秒
     * @param amplitude 震动振幅
     */
    public void vibrate(long milliseconds, int amplitude){
        if(mVibrator == null){
            initVibrator();
        }

        // On a device without a vibrator, the call does nothing.
        if(mVibrator.hasVibrator()){ // 设备支持震动
            mVibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
        }
    }
}
