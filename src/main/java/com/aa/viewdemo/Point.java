/*
 * Mutable state of one band, created by BezierView.setInitPoint and changed in place by dragging
 * (setX, setY, setTouch) and by setTouchRate; the listeners receive this same object, so they read
 * its live values.
 */
package com.aa.viewdemo;

/**
 * 曲线上可拖动的点: x 为频率(Hz), y 为增益(dB), rate 为Q值, flag 为频段编号; isTouch 表示正在拖动.
 */
public class Point {
    private String flag;
    private float x;
    private float y;
    private float rate;
    private boolean isTouch;

    public Point(String flag, float x, float y, float rate) {
        this.flag = flag;
        this.x = x;
        this.y = y;
        this.rate = rate;
    }

    public String getFlag() {
        return flag;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public boolean isTouch() {
        return isTouch;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }
}
