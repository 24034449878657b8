/*
 * Latest firmware info for a device: its name, three version parts, the download address and the
 * tone type, all kept as strings.
 */
package com.dalnolix.adouble.bean.response;

/**
 * 设备的最新固件（checkVersion）。
 */
public class VersionReponse {

    private String mode;    //设备名
    /**
     * The three version parts are text. Compare them part by part as numbers, since as text "10"
     * sorts before "9".
     */
    private String hardVersion;
    private String mainVersion;
    private String reviseVersion;
    /**
     * Use this field to fetch the file, and use the three parts above for the version number.
     */
    private String firmwareVersion;    //固件下载地址
    private String toneType;    //音色类型

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public String getMainVersion() {
        return mainVersion;
    }

    public void setMainVersion(String mainVersion) {
        this.mainVersion = mainVersion;
    }

    public String getReviseVersion() {
        return reviseVersion;
    }

    public void setReviseVersion(String reviseVersion) {
        this.reviseVersion = reviseVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getToneType() {
        return toneType;
    }

    public void setToneType(String toneType) {
        this.toneType = toneType;
    }
}
