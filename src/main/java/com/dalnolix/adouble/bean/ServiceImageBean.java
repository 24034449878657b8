package com.dalnolix.adouble.bean;

/**
 * One tile of the booking photo grid. The add tile has resId set; an uploaded photo has resId 0,
 * its local path in src and the server's address in url.
 */
public class ServiceImageBean {
    private int resId;
    private String src;
    private String url;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
