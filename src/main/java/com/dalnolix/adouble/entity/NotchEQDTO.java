/*
 * Holds the four values of one notch band as plain fields; the constructor takes gain, Q and
 * centre frequency, and the on/off flag is set separately through setEnable.
 */
package com.dalnolix.adouble.entity;

/**
 * One notch band of an EQEntity: gain in dB, Q, centre frequency in Hz and on/off.
 */
public class NotchEQDTO {
    private float gainDB;
    private float q;
    private float centerFreq;
    /**
     * Not set by the constructor, so it is 0 until setEnable is called.
     */
    private int enable;

    public NotchEQDTO(float gainDB, float q, float centerFreq) {
        this.gainDB = gainDB;
        this.q = q;
        this.centerFreq = centerFreq;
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

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
