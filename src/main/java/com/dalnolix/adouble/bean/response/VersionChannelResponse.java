/*
 * Latest app release info: a version number, release notes in two languages, a download address
 * and an upgrade flag.
 */
package com.dalnolix.adouble.bean.response;

/**
 * App 的最新版本（getNewVersion）。
 */
public class VersionChannelResponse {

    /**
     * A String even though it holds a version code, so parse it to an integer before comparing it
     * with the installed code. Compared as text, "9" sorts after "10".
     */
    private String versionNumber;    //versionCode
    private String versionRemark;
    private String versionRemarkCn;
    private String versionDownloadUrl;
    /**
     * Also a String, so test it with equals("1"); a missing key leaves it null, not false.
     */
    private String isForcedUpgrade;    //1 强制升级

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVersionRemark() {
        return versionRemark;
    }

    public void setVersionRemark(String versionRemark) {
        this.versionRemark = versionRemark;
    }

    public String getVersionRemarkCn() {
        return versionRemarkCn;
    }

    public void setVersionRemarkCn(String versionRemarkCn) {
        this.versionRemarkCn = versionRemarkCn;
    }

    public String getVersionDownloadUrl() {
        return versionDownloadUrl;
    }

    public void setVersionDownloadUrl(String versionDownloadUrl) {
        this.versionDownloadUrl = versionDownloadUrl;
    }

    public String getIsForcedUpgrade() {
        return isForcedUpgrade;
    }

    public void setIsForcedUpgrade(String isForcedUpgrade) {
        this.isForcedUpgrade = isForcedUpgrade;
    }
}
