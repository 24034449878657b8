/*
 * Models an author list reply: a status code, a message and a list of authors, each with an id,
 * user name, avatar and signature. Every field is a plain mutable value with no checks, so unset
 * strings and the list read null.
 */
package com.dalnolix.adouble.bean;

import java.util.List;

/**
 * 作者列表（getAuthorList）。ResultBean 也以 JSON 传给 AuthorDetailActivity。
 */
public class LoginBean {

    private int code;    //4000 成功
    private String msg;
    /**
     * Stays null until setResult is called, so check it before iterating.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Held as a String rather than a number, so compare ids with equals, not ==.
         */
        private String doubleId;
        private String username;
        private String avatar;
        private String mark;    //个性签名

        public String getDoubleId() {
            return doubleId;
        }

        public void setDoubleId(String doubleId) {
            this.doubleId = doubleId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
