/*
 * Plain holder for three float values, validStart, validCenter and validEnd, each defaulting to 0
 * and set on its own; nothing here keeps them in any order.
 */
package com.dalnolix.adouble.bean;

public class CentBean {
    private float validStart;
    private float validCenter;
    private float validEnd;

    public float getValidStart() {
        return validStart;
    }

    public void setValidStart(float validStart) {
        this.validStart = validStart;
    }

    public float getValidCenter() {
        return validCenter;
    }

    public void setValidCenter(float validCenter) {
        this.validCenter = validCenter;
    }

    public float getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(float validEnd) {
        this.validEnd = validEnd;
    }

}
