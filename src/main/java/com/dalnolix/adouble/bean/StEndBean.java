/*
 * Holds two boxed Double values, st and end; both start at 0.0, so the getters return non-null
 * until null is set.
 */
package com.dalnolix.adouble.bean;

public class StEndBean {
    Double st =0.0;
    Double end =0.0;

    public Double getSt() {
        return st;
    }

    public void setSt(Double st) {
        this.st = st;
    }

    public Double getEnd() {
        return end;
    }

    public void setEnd(Double end) {
        this.end = end;
    }
}
