/*
 * Detail of one excavator load order. It holds the project, excavator code, vehicle sequence,
 * order number and status, load date and time, plate and driver, who passed the order and when,
 * four photo references, and a list of record rows. The record rows reuse
 * OrderDetailBean.RecordListBean through an empty subclass, so they carry the same detail lists as
 * work order records. All values are stored as given, with no parsing or checks.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class ExcavatorOrderDetailBean {
    /**
     * id and projectId are separate Strings; projectName is stored beside them and is not derived
     * from projectId here.
     */
    private String id;
    private String projectId;
    private String projectName;
    private String excavatorCode;
    /**
     * An int, so a reply without it leaves 0.
     */
    private int vehicleSeq;
    private String loadOrderNo;
    /**
     * loadStatus is the numeric status and loadStatusDesc its text. The two are set separately,
     * and nothing here keeps them consistent.
     */
    private int loadStatus;
    private String loadStatusDesc;
    /**
     * Date and time are kept as two separate Strings, so sorting or comparing orders needs them
     * parsed and combined first.
     */
    private String loadDate;
    private String loadTime;
    private String carPlateNo;
    private String driverName;
    /**
     * passUserName and passTime describe the pass step and stay null until set.
     */
    private String passUserName;
    private String passTime;
    /**
     * The four photo fields are plain Strings; no format is checked here.
     */
    private String excavatorLoadPhoto;
    private String identifyPhoto;
    private String carPhoto;
    private String sitePhoto;
    /**
     * Null until set. The subclass element type keeps this list's type distinct from
     * OrderDetailBean's own record list, even though the rows share all fields.
     */
    private List<RecordListBean> recordList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getExcavatorCode() {
        return excavatorCode;
    }

    public void setExcavatorCode(String excavatorCode) {
        this.excavatorCode = excavatorCode;
    }

    public int getVehicleSeq() {
        return vehicleSeq;
    }

    public void setVehicleSeq(int vehicleSeq) {
        this.vehicleSeq = vehicleSeq;
    }

    public String getLoadOrderNo() {
        return loadOrderNo;
    }

    public void setLoadOrderNo(String loadOrderNo) {
        this.loadOrderNo = loadOrderNo;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public String getLoadStatusDesc() {
        return loadStatusDesc;
    }

    public void setLoadStatusDesc(String loadStatusDesc) {
        this.loadStatusDesc = loadStatusDesc;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public void setLoadDate(String loadDate) {
        this.loadDate = loadDate;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getPassUserName() {
        return passUserName;
    }

    public void setPassUserName(String passUserName) {
        this.passUserName = passUserName;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public String getExcavatorLoadPhoto() {
        return excavatorLoadPhoto;
    }

    public void setExcavatorLoadPhoto(String excavatorLoadPhoto) {
        this.excavatorLoadPhoto = excavatorLoadPhoto;
    }

    public String getIdentifyPhoto() {
        return identifyPhoto;
    }

    public void setIdentifyPhoto(String identifyPhoto) {
        this.identifyPhoto = identifyPhoto;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public String getSitePhoto() {
        return sitePhoto;
    }

    public void setSitePhoto(String sitePhoto) {
        this.sitePhoto = sitePhoto;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * Same record rows as a work order's; WorkOrderRecordAdapter hands their detail list to
     * ItemRecordAdapter, which reads OrderDetailBean.RecordListBean.RecordDetailListBean items.
     */
    public static class RecordListBean extends OrderDetailBean.RecordListBean {
    }
}
