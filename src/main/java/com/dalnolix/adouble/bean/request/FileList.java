/*
 * Wraps one uploaded image address so that a service request carries it as an object with a url
 * field.
 */
package com.dalnolix.adouble.bean.request;

/**
 * 服务单里的一张已上传图片。
 */
public class FileList {

    private String url;

    public FileList(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
