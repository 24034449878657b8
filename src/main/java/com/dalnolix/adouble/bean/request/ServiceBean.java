/*
 * Request body for booking after-sales service. It carries contact details, the device name, the
 * problem text, phone and app info, and the addresses of images that were already uploaded. Those
 * addresses go in fileList, each wrapped in a FileList.
 */
package com.dalnolix.adouble.bean.request;

import java.util.List;

/**
 * 预约售后服务。
 */
public class ServiceBean {

    /**
     * The account id, held as a String like doubleId in the login reply.
     */
    private String doubleId;
    private String customerName;
    /**
     * Free text; nothing here limits it to a set of values.
     */
    private String gender;
    private String phone;
    private String deviceName;
    private String problemDescription;
    private String model;    //手机型号和 App 版本
    private String platform;
    /**
     * Holds server addresses, not local paths. It stays null until set, and each element wraps
     * exactly one url.
     */
    private List<FileList> fileList;    //上传的图片

    public String getDoubleId() {
        return doubleId;
    }

    public void setDoubleId(String doubleId) {
        this.doubleId = doubleId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public List<FileList> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileList> fileList) {
        this.fileList = fileList;
    }
}
