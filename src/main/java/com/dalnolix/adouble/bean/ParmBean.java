package com.dalnolix.adouble.bean;

/**
 * One reference note of a tuning table: the upper bound of the frequency range it covers
 * (number), its exact frequency in Hz (cent) and its label, "type,number" or "type,number,sign",
 * e.g. "E,6" or "A,5,#".
 */
public class ParmBean {
    private double number;
    private double cent;
    private String info;

    public ParmBean(double number, double cent, String info) {
        this.number = number;
        this.cent = cent;
        this.info = info;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public double getCent() {
        return cent;
    }

    public void setCent(double cent) {
        this.cent = cent;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
