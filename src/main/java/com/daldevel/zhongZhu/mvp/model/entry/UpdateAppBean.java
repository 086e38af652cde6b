/*
 * Holds four values for one app release record: version text, remark text, download address text
 * and an int status. All go through plain getters and setters with no parsing or validation.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class UpdateAppBean {
    private String version;
    private String remark;
    private String downloadAddress;
    /**
     * Starts at 0, and the setter does not limit it to particular values.
     */
    private int forceStatus;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public int getForceStatus() {
        return forceStatus;
    }

    public void setForceStatus(int forceStatus) {
        this.forceStatus = forceStatus;
    }
}
