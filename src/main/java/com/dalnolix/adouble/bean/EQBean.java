/*
 * Holds the parameters of one equaliser band as plain mutable values. It implements Serializable
 * so a band can be written whole with Java serialization, and every field is a primitive that
 * serializes directly.
 */
package com.dalnolix.adouble.bean;

import java.io.Serializable;

/**
 * One band of a pedal EQ: gain in dB, Q, centre frequency in Hz, filter type and, for notch
 * bands, an on/off flag.
 */
public class EQBean implements Serializable {
    private float gainDB;
    private float q;
    private float centerFreq;
    private int type;
    private int enable;

    public EQBean() {
    }

    /**
     * Leaves type and enable at their default of 0.
     */
    public EQBean(float gainDB, float q, float centerFreq) {
        this.gainDB = gainDB;
        this.q = q;
        this.centerFreq = centerFreq;
    }

    /**
     * Delegates to the three-argument constructor and then sets type. enable still stays 0 and
     * must be set separately.
     */
    public EQBean(float gainDB, float q, float centerFreq, int type) {
        this(gainDB, q, centerFreq);
        this.type = type;
    }

    public float getGainDB() {
        return gainDB;
    }

    public void setGainDB(float gainDB) {
        this.gainDB = gainDB;
    }

    public float getQ() {
        return q;
    }

    public void setQ(float q) {
        this.q = q;
    }

    public float getCenterFreq() {
        return centerFreq;
    }

    public void setCenterFreq(float centerFreq) {
        this.centerFreq = centerFreq;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
