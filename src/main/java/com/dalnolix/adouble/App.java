/*
 * Runs once at process start to set up app-wide services: the saved language, the toast helper,
 * the static App instance, the AOP library, the BLE library, crash reporting and then AutoSize
 * screen adaptation. initBle configures the BLE library with service and characteristic UUIDs and
 * a factory for device objects, and gets the init result through a callback. Static fields and
 * getters hand the App instance and a synthesizer to other code without needing a Context.
 */
package com.dalnolix.adouble;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanFilter;
import android.content.res.Configuration;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleFactory;
import cn.com.superLei.aoparms.AopArms;
import cn.zenvono.com.sun.media.sound.SF2Soundbank;
import cn.zenvono.com.sun.media.sound.SoftSynthesizer;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.dalnolix.adouble.ble.BleRssiDevice;
import com.dalnolix.adouble.ble.MyBleWrapperCallback;
import com.dalnolix.adouble.utils.UuidUtils;

import java.util.Locale;
import java.util.UUID;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

import util.LocaleHelper;
import util.LocaleManager;
import util.ToastHelper;

public class App extends Application {

    /**
     * Set in onCreate and returned by both getmApp and getInstance; it is null until onCreate
     * runs.
     */
    public static App mApp;
    public static SoftSynthesizer synth;
    private SF2Soundbank sf;
    public static BluetoothSocket bluetoothSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        LocaleHelper.setLocale(this, LocaleManager.getLanguage(this));
        ToastHelper.init(this);
        // Assigned before initBle because initBle passes mApp to Ble.create as its context.
        mApp = this;
        AopArms.init(this);
        initBle();
        CrashReport.initCrashReport(this, "BUGLY_APP_ID", true);

        // Ignores the system font scale, also adapts fragments, and with setBaseOnWidth(false)
        // scales by the design height; the listener sets the design size for the current
        // orientation before each adaptation.
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        int orientationName = activity.getResources().getConfiguration().orientation;
                        // Swaps the design size so the longer side is always 829 dp: landscape
                        // uses 829 x 393, portrait 393 x 829.
                        if (orientationName == Configuration.ORIENTATION_LANDSCAPE) {
                            AutoSizeConfig.getInstance().setDesignWidthInDp(829).setDesignHeightInDp(393);
                        } else {
                            AutoSizeConfig.getInstance().setDesignWidthInDp(393).setDesignHeightInDp(829);
                        }
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                }).setUseDeviceSize(true).setBaseOnWidth(false);

    }

    private void initBle() {
        // Built with no criteria, so this filter matches every scanned device.
        ScanFilter scanFilter = new ScanFilter.Builder().build();
        //初始化
        UUID[] uuids = new UUID[]{
                //指定额外的服务UUID ffc0 ff02 ff03 ff01 ff05
                UUID.fromString(UuidUtils.uuid16To128("ffc0")),
                UUID.fromString(UuidUtils.uuid16To128("ff02")),
                UUID.fromString(UuidUtils.uuid16To128("ff03")),
                UUID.fromString(UuidUtils.uuid16To128("ff01")),
                UUID.fromString(UuidUtils.uuid16To128("ff05"))
        };

        // Logs, at error level, the expanded form of ffc2, which is used below as both the read
        // and the notify characteristic.
        LogUtils.e(UuidUtils.uuid16To128("ffc2"));

        // Each 16-bit id is expanded to 128 bits by UuidUtils; writes go to ffc1 while ffc2 serves
        // reads and notifications. Timeouts work out to 10*60*1000 = 600,000 ms (ten minutes) per
        // connect and 60*60*1000 = 3,600,000 ms (one hour) per scan; failed connects get no retry
        // and at most two devices connect at once.
        Ble.options()
                .setLogBleEnable(false)//不打印Ble日志，必要条件
                .setThrowBleException(true)//抛出Ble异常，必要条件
                .setLogTAG("AndroidBLE")
                .setAutoConnect(false)//是否自动重连，必要条件
                .setIgnoreRepeat(true)//是否过滤Mac重复设备，必要条件
                .setConnectFailedRetryCount(0)
                .setConnectTimeout(10 * 60 * 1000)//连接超时时间，根据项目而设定
                .setScanPeriod(60 * 60 * 1000)//扫描超时时间，根据项目而设定，必要条件
                .setMaxConnectNum(2)//最大连接数，根据项目设定，必要条件
                .setUuidServicesExtra(uuids)
                .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("ffc1")))//写特征通道,可选
                .setUuidReadCha(UUID.fromString(UuidUtils.uuid16To128("ffc2")))//读特征通道,可选
                .setUuidNotifyCha(UUID.fromString(UuidUtils.uuid16To128("ffc2")))//通知特征通道,可选
                .setFactory(new BleFactory<BleRssiDevice>() {//实现自定义BluetoothDevice，必要条件
                    @Override
                    public BleRssiDevice create(String address, String name) {
                        return new BleRssiDevice(address, name);
                    }
                })
                .setScanFilter(scanFilter)//扫描过滤
                .setBleWrapperCallback(new MyBleWrapperCallback())
                .create(mApp, new Ble.InitCallback() {
                    // Both callbacks only log the outcome, the failure case with its code.
                    @Override
                    public void success() {
                        //初始化成功
                        Log.e("MainApplication", "初始化成功");
                    }

                    @Override
                    public void failed(int failedCode) {
                        //初始化失败
                        Log.e("MainApplication", "初始化失败：" + failedCode);
                    }
                });
    }

    public static App getmApp() {
        return mApp;
    }

    /**
     * Returns the static synth field, which this class never assigns.
     */
    public static SoftSynthesizer getSynth() {
        return synth;
    }

    public static App getInstance() {
        return mApp;
    }
}
