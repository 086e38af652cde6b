/*
 * Holds one order's record as flat fields: the project, work order number and vehicle, the typed
 * id and name pairs, price, fleet and driver, pass and load details, print counters, dump
 * addresses, photo strings and a nested change history. Every accessor only reads or writes a
 * single field, so nothing here validates, converts or links values. Under recordList the history
 * forms a two-level tree, because each RecordListBean entry carries its own list of
 * RecordDetailListBean rows.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class OrderDetailBean {
    /**
     * Every String field starts null and stays null until its setter runs, so code that shows
     * these values must handle null.
     */
    private String id;
    private String projectId;
    private String projectName;
    private String workOrderNo;
    private String createTime;
    /**
     * orderStatus and statusFlag are plain ints with no range enforced here. A value that was
     * never set reads as 0, which cannot be told apart from a real 0.
     */
    private int orderStatus;
    private int statusFlag;
    private String carPlateNo;
    /**
     * carType and vehicleSeq likewise read 0 when they were never set.
     */
    private int carType;
    private int vehicleSeq;
    /**
     * Each of these four id fields (muckType, soilDumType, squareNumber, area) is paired with a
     * name field, as fleet and driver are below. A setter updates only one side, so changing an id
     * without its name leaves the two out of step.
     */
    private String muckTypeId;
    private String muckTypeName;
    private String soilDumTypeId;
    private String soilDumTypeName;
    private String squareNumberId;
    private String squareNumberName;
    private String areaId;
    private String areaName;
    /**
     * price is a double, so it carries binary floating-point rounding: 0.1 plus 0.2 gives
     * 0.30000000000000004, so round or format it before showing a total.
     */
    private double price;
    private String fleetId;
    private String fleetName;
    private String driverId;
    private String driverName;
    private String remarks;
    /**
     * passTime, loadTime and createTime are strings, not parsed dates, so any comparison or sort
     * on them is textual unless the caller parses them first.
     */
    private String passTime;
    private String passUserId;
    private String passUserName;
    private String loadDriverName;
    private String loadTime;
    private String excReason;
    /**
     * printCount and printNumber are two separate counters, and nothing here ties one to the
     * other; both default to 0.
     */
    private int printCount;
    private int printNumber;
    /**
     * wasteDumpWholeAddress and wasteDumpAddress are independent strings, and this class never
     * builds one from the other.
     */
    private String wasteDumpWholeAddress;
    private String wasteDumpAddress;
    private String auditUserName;
    /**
     * The four photo fields are plain strings; nothing here loads them or checks what they refer
     * to.
     */
    private String identifyPhoto;
    private String carPhoto;
    private String sitePhoto;
    private String excavatorLoadPhoto;
    /**
     * recordList is stored and returned by reference, so adding to the list obtained from
     * getRecordList changes this order's history directly. It is null, not empty, until set.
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

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(int statusFlag) {
        this.statusFlag = statusFlag;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public int getVehicleSeq() {
        return vehicleSeq;
    }

    public void setVehicleSeq(int vehicleSeq) {
        this.vehicleSeq = vehicleSeq;
    }

    public String getMuckTypeId() {
        return muckTypeId;
    }

    public void setMuckTypeId(String muckTypeId) {
        this.muckTypeId = muckTypeId;
    }

    public String getMuckTypeName() {
        return muckTypeName;
    }

    public void setMuckTypeName(String muckTypeName) {
        this.muckTypeName = muckTypeName;
    }

    public String getSoilDumTypeId() {
        return soilDumTypeId;
    }

    public void setSoilDumTypeId(String soilDumTypeId) {
        this.soilDumTypeId = soilDumTypeId;
    }

    public String getSoilDumTypeName() {
        return soilDumTypeName;
    }

    public void setSoilDumTypeName(String soilDumTypeName) {
        this.soilDumTypeName = soilDumTypeName;
    }

    public String getSquareNumberId() {
        return squareNumberId;
    }

    public void setSquareNumberId(String squareNumberId) {
        this.squareNumberId = squareNumberId;
    }

    public String getSquareNumberName() {
        return squareNumberName;
    }

    public void setSquareNumberName(String squareNumberName) {
        this.squareNumberName = squareNumberName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getFleetId() {
        return fleetId;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public String getPassUserId() {
        return passUserId;
    }

    public void setPassUserId(String passUserId) {
        this.passUserId = passUserId;
    }

    public String getPassUserName() {
        return passUserName;
    }

    public void setPassUserName(String passUserName) {
        this.passUserName = passUserName;
    }

    public String getLoadDriverName() {
        return loadDriverName;
    }

    public void setLoadDriverName(String loadDriverName) {
        this.loadDriverName = loadDriverName;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public String getExcReason() {
        return excReason;
    }

    public void setExcReason(String excReason) {
        this.excReason = excReason;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public int getPrintNumber() {
        return printNumber;
    }

    public void setPrintNumber(int printNumber) {
        this.printNumber = printNumber;
    }

    public String getWasteDumpWholeAddress() {
        return wasteDumpWholeAddress;
    }

    public void setWasteDumpWholeAddress(String wasteDumpWholeAddress) {
        this.wasteDumpWholeAddress = wasteDumpWholeAddress;
    }

    public String getWasteDumpAddress() {
        return wasteDumpAddress;
    }

    public void setWasteDumpAddress(String wasteDumpAddress) {
        this.wasteDumpAddress = wasteDumpAddress;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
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

    public String getExcavatorLoadPhoto() {
        return excavatorLoadPhoto;
    }

    public void setExcavatorLoadPhoto(String excavatorLoadPhoto) {
        this.excavatorLoadPhoto = excavatorLoadPhoto;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    /**
     * Replaces the whole history list; passing null makes getRecordList return null again.
     */
    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * One entry of the order's change history: who applied and when, the audit status, time and
     * user, the update cause and flag, and the per-item rows of old and new data.
     */
    public static class RecordListBean {
        private String applyName;
        private String applyTime;
        /**
         * auditStatus and updateFlag are ints with no range checked here, and each reads 0 when
         * unset.
         */
        private int auditStatus;
        private String auditTime;
        private String auditUserName;
        private String updateCause;
        private int updateFlag;
        /**
         * The field is declared with its element type, but the getter below returns it raw. A
         * caller reading elements from that result gets Object and must cast back to
         * RecordDetailListBean.
         */
        private List<RecordDetailListBean> recordDetailList;

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getAuditUserName() {
            return auditUserName;
        }

        public void setAuditUserName(String auditUserName) {
            this.auditUserName = auditUserName;
        }

        public String getUpdateCause() {
            return updateCause;
        }

        public void setUpdateCause(String updateCause) {
            this.updateCause = updateCause;
        }

        public int getUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(int updateFlag) {
            this.updateFlag = updateFlag;
        }

        /**
         * Raw list: the rows go straight into ItemRecordAdapter, which takes a List<Object>.
         */
        @SuppressWarnings("rawtypes")
        public List getRecordDetailList() {
            return recordDetailList;
        }

        /**
         * The setter takes the typed list, so code that writes the list keeps the compile-time
         * element check that readers lose.
         */
        public void setRecordDetailList(List<RecordDetailListBean> recordDetailList) {
            this.recordDetailList = recordDetailList;
        }

        /**
         * One changed value: an int type code with the old and new data as strings. The type has
         * no range enforced here and defaults to 0.
         */
        public static class RecordDetailListBean {
            private int type;
            private String oldData;
            private String newData;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getOldData() {
                return oldData;
            }

            public void setOldData(String oldData) {
                this.oldData = oldData;
            }

            public String getNewData() {
                return newData;
            }

            public void setNewData(String newData) {
                this.newData = newData;
            }
        }
    }
}
