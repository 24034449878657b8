package com.dalnolix.adouble.entity;

/**
 * One main EQ band of an EQEntity: gain in dB, Q, centre frequency in Hz and filter type.
 */
public class MainEQDTO {
    private float gainDB;
    private float q;
    private float centerFreq;
    private int type;

    public MainEQDTO(float gainDB, float q, float centerFreq) {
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

    public int getType() {
        return type;
    }
}
