/*
 * Holds one summary record: four int values plus one nested work-order record, each behind a plain
 * getter/setter pair with no checks. Callers fill it through the setters and read it back through
 * the getters, and nothing here computes or validates anything. The nested WorkOrderBean is a
 * different type from the top-level WorkOrderBean in the same package.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class SignMainBean {
    /**
     * Ints start at 0, so a record whose counters were never set reads the same as one set to 0.
     * No setter rejects negative values.
     */
    private int isCommuting;
    private int todayOrder;
    private int allOrder;
    private int cancelOrder;
    /**
     * Inside this class the simple name WorkOrderBean resolves to the nested class below, not to
     * the paged type of the same name in this package. It stays null until setWorkOrder is called,
     * so callers must null-check it before reading its fields.
     */
    private WorkOrderBean workOrder;

    public int getIsCommuting() {
        return isCommuting;
    }

    public void setIsCommuting(int isCommuting) {
        this.isCommuting = isCommuting;
    }

    public int getTodayOrder() {
        return todayOrder;
    }

    public void setTodayOrder(int todayOrder) {
        this.todayOrder = todayOrder;
    }

    public int getAllOrder() {
        return allOrder;
    }

    public void setAllOrder(int allOrder) {
        this.allOrder = allOrder;
    }

    public int getCancelOrder() {
        return cancelOrder;
    }

    public void setCancelOrder(int cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    public WorkOrderBean getWorkOrder() {
        return workOrder;
    }

    /**
     * Stores the reference as passed, so later changes made through that object show up in this
     * record. Null is accepted.
     */
    public void setWorkOrder(WorkOrderBean workOrder) {
        this.workOrder = workOrder;
    }

    /**
     * A static nested class, so it can be built without a SignMainBean instance and holds no link
     * to one. Its fields are independent of the outer counters, and setting one never updates the
     * other.
     */
    public static class WorkOrderBean {
        private String id;
        private String carPlateNo;
        private int carType;
        private int vehicleSeq;
        private String driverName;
        private String fleetName;
        private String identifyPhoto;
        private String muckTypeName;
        private String soilDumTypeName;
        private String squareNumberName;
        private String areaName;
        /**
         * orderStatus and orderStatusDesc are stored separately. Nothing keeps the text in step
         * with the int, so setting one leaves the other unchanged.
         */
        private int orderStatus;
        private String orderStatusDesc;
        /**
         * passTime is kept as text, and nothing here parses it or checks its format.
         */
        private String passTime;
        private String passUserName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getFleetName() {
            return fleetName;
        }

        public void setFleetName(String fleetName) {
            this.fleetName = fleetName;
        }

        public String getIdentifyPhoto() {
            return identifyPhoto;
        }

        public void setIdentifyPhoto(String identifyPhoto) {
            this.identifyPhoto = identifyPhoto;
        }

        public String getMuckTypeName() {
            return muckTypeName;
        }

        public void setMuckTypeName(String muckTypeName) {
            this.muckTypeName = muckTypeName;
        }

        public String getSoilDumTypeName() {
            return soilDumTypeName;
        }

        public void setSoilDumTypeName(String soilDumTypeName) {
            this.soilDumTypeName = soilDumTypeName;
        }

        public String getSquareNumberName() {
            return squareNumberName;
        }

        public void setSquareNumberName(String squareNumberName) {
            this.squareNumberName = squareNumberName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }

        public String getPassTime() {
            return passTime;
        }

        public void setPassTime(String passTime) {
            this.passTime = passTime;
        }

        public String getPassUserName() {
            return passUserName;
        }

        public void setPassUserName(String passUserName) {
            this.passUserName = passUserName;
        }
    }
}
