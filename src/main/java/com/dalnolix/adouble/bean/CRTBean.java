/*
 * Holds the reply to a certificate request: a numeric status and a nested result with the
 * certificate file's MD5 and download path. Every field is a plain mutable value with no checks.
 */
package com.dalnolix.adouble.bean;

/**
 * getCertificate 的返回。
 */
public class CRTBean {

    private int code;    //4000 成功
    /**
     * Stays null until setResult is called, so check it before reading md5 or path.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String md5;    //证书文件的 MD5
        private String path;    //证书下载地址

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
