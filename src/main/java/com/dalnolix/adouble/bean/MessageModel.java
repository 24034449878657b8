/*
 * Holds the unread-count reply: a status code and a plain int count, which reads 0 when unset.
 */
package com.dalnolix.adouble.bean;

/**
 * 未读消息数（getUnreadMessage）。
 */
public class MessageModel {

    private int code;    //4000 成功
    private int result;    //未读消息数

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
