/*
 * Carries a series of frames for the device as two parallel lists. Nothing here checks that their
 * sizes match, so code that fills them must add to both in step.
 */
package com.dalnolix.adouble.bean;

import java.util.List;

/**
 * 发给设备的一串帧：controls 与 bytes 按位置一一对应。
 */
public class SendData {

    private List<byte[]> bytes;    //每一步的数据
    private List<Integer> controls;    //每一步的命令，-1/-2/-3 为预设名字/类型表/写入

    public List<byte[]> getBytes() {
        return bytes;
    }

    public void setBytes(List<byte[]> bytes) {
        this.bytes = bytes;
    }

    public List<Integer> getControls() {
        return controls;
    }

    public void setControls(List<Integer> controls) {
        this.controls = controls;
    }
}
