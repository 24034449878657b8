/*
 * Search response holding matching authors and matching cloud presets in one result. It reuses the
 * login response's user item and the cloud response's record item as element types, so a change to
 * either of those classes changes how this response parses too.
 */
package com.dalnolix.adouble.bean;

import java.util.List;

/**
 * 搜索结果：作者和云端预设。
 */
public class SearchBean {

    private int code;    //4000 成功
    private String msg;
    /**
     * Null when the response has no result key; check code before reading either list.
     */
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The two lists are parsed independently, and either one is null when its key is absent.
     */
    public static class ResultBean {

        private List<LoginBean.ResultBean> userList;    //匹配的作者
        private List<CloudBean.ResultBean.RecordsBean> cloudList;    //匹配的预设

        public List<LoginBean.ResultBean> getUserList() {
            return userList;
        }

        public void setUserList(List<LoginBean.ResultBean> userList) {
            this.userList = userList;
        }

        public List<CloudBean.ResultBean.RecordsBean> getCloudList() {
            return cloudList;
        }

        public void setCloudList(List<CloudBean.ResultBean.RecordsBean> cloudList) {
            this.cloudList = cloudList;
        }
    }
}
