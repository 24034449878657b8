/*
 * Wraps the native methods of the aaudioplayer library, which loads when the class is initialised;
 * playFromFile only loads the file, so startPlayback must be called separately.
 */
package com.dalnolix.adouble.utils;

public class AAudioPlayer {
    // 核心播放方法
    public void playFromFile(String filePath) {
        loadWavFile(filePath);  // 加载文件
    }

    // 释放所有资源
    public void release() {
        stopPlayback();   // 停止播放
    }

    // Native方法声明
    public native void init();
    public native void loadWavFile(String filePath);
    public native void startPlayback();
    public native void stopPlayback();

    // 加载Native库
    static {
        System.loadLibrary("aaudioplayer");
    }
}
