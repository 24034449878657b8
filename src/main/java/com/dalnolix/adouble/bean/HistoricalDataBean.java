/*
 * Models the reply that lists service appointments: a status code and a list of records. Each
 * record is one appointment with its id, device, customer contact, state, creation time and
 * problem text. Both classes are plain mutable holders with no checks, so unset ints read 0 and
 * unset strings or lists read null.
 */
package com.dalnolix.adouble.bean;

import java.util.List;

/**
 * 售后服务预约记录（getHistoryData）。
 */
public class HistoricalDataBean {

    private int code;    //4000 成功
    /**
     * Stays null until setResult is called, so check it before iterating.
     */
    private List<DataBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getResult() {
        return result;
    }

    public void setResult(List<DataBean> result) {
        this.result = result;
    }

    public static class DataBean {

        private int id;    //服务单 id
        private String deviceName;
        private String customerName;
        private String phone;
        /**
         * This is a String, not an int, so compare it with text such as "1" rather than the number
         * 1. Calling equals on a null state throws, so call equals on the constant instead, as in
         * "1".equals(state).
         */
        private String state;    //0 未处理，1 处理中，2 已处理
        /**
         * Kept as the raw text supplied; nothing here parses or formats it.
         */
        private String createTime;
        private String problemDescription;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }
    }
}
