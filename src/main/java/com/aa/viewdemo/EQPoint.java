/*
 * Fixed description of one band (number, gain, Q and centre frequency), read by
 * BezierView.setInitPoint and copied into a mutable Point; the constructor takes gain before
 * frequency.
 */
package com.aa.viewdemo;

/**
 * 一个EQ频段: 编号(flag)、增益(dB)、Q值(rate)和中心频率(Hz).
 */
public class EQPoint {
    private final String flag;
    private final float gain;
    private final float rate;
    private final float freq;

    public EQPoint(String flag, float gain, float rate, float freq) {
        this.flag = flag;
        this.gain = gain;
        this.rate = rate;
        this.freq = freq;
    }

    public String getFlag() {
        return flag;
    }

    public float getGain() {
        return gain;
    }

    public float getRate() {
        return rate;
    }

    public float getFreq() {
        return freq;
    }
}
