/*
 * Summarises excavators by four counters and lists per-excavator load-order figures. The outer
 * bean holds the int counters and a list of LoadOrderListBean rows; each row carries a work type
 * and its text, today's and history counts of load orders and of TaiBan orders, photo, code,
 * driver, project and the ids of its excavator, project and schedule. All fields are private and
 * reached through getters and setters that store and return values unchanged.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class ExcavatorManageListBean {


    /**
     * ownExcavator : 3
     * workExcavator : 1
     * restExcavator : 0
     * callExcavator : 2
     */

    private int ownExcavator;
    /**
     * The counters are independent ints: nothing here derives one from another or checks that they
     * add up to ownExcavator.
     */
    private int workExcavator;
    private int restExcavator;
    private int callExcavator;
    /**
     * Null until setLoadOrderList is called; each row names its excavator through excavatorId.
     */
    private List<LoadOrderListBean> loadOrderList;

    public int getOwnExcavator() {
        return ownExcavator;
    }

    public void setOwnExcavator(int ownExcavator) {
        this.ownExcavator = ownExcavator;
    }

    public int getCallExcavator() {
        return callExcavator;
    }

    public void setCallExcavator(int callExcavator) {
        this.callExcavator = callExcavator;
    }

    public int getWorkExcavator() {
        return workExcavator;
    }

    public void setWorkExcavator(int workExcavator) {
        this.workExcavator = workExcavator;
    }

    public int getRestExcavator() {
        return restExcavator;
    }

    public void setRestExcavator(int restExcavator) {
        this.restExcavator = restExcavator;
    }

    public List<LoadOrderListBean> getLoadOrderList() {
        return loadOrderList;
    }

    public void setLoadOrderList(List<LoadOrderListBean> loadOrderList) {
        this.loadOrderList = loadOrderList;
    }

    /**
     * Static nested, so rows can be created without an ExcavatorManageListBean instance, unlike
     * the inner non-static classes in ExcavatorHomeBean and WorkExcavatorBean.
     */
    public static class LoadOrderListBean {
        /**
         * workType : 0
         * workTypeDesc : 无职责
         * todayLoadOrder : 1
         * historyLoadOrder : 1
         * todayTaiBanOrder : 0
         * historyTaiBanOrder : 0
         * excavatorPhoto :
         * excavatorCode : 施工111
         * projectId : 项目1
         * excavatorId : 挖机1
         * scheduleId : 工作计划1
         */

        private int workType;
        /**
         * Text form of workType; the sample pairs workType 0 with its description, but nothing
         * here keeps the two consistent.
         */
        private String workTypeDesc;
        private int todayLoadOrder;
        private int historyLoadOrder;
        /**
         * The TaiBan counts are doubles while the load-order counts beside them are ints, so they
         * can hold fractions; the sample shows 0.
         */
        private double todayTaiBanOrder;
        private double historyTaiBanOrder;
        /**
         * The sample is an empty string, so check for empty text before using it as a photo.
         */
        private String excavatorPhoto;
        private String excavatorCode;
        /**
         * driverName and projectName are absent from the sample above and stay null when not set.
         */
        private String driverName;
        private String projectName;
        /**
         * The sample shows projectId, excavatorId and scheduleId as free text, so treat them as
         * opaque strings rather than numeric keys.
         */
        private String projectId;
        private String excavatorId;
        private String scheduleId;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getExcavatorId() {
            return excavatorId;
        }

        public void setExcavatorId(String excavatorId) {
            this.excavatorId = excavatorId;
        }

        public String getExcavatorCode() {
            return excavatorCode;
        }

        public void setExcavatorCode(String excavatorCode) {
            this.excavatorCode = excavatorCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public int getWorkType() {
            return workType;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }

        public String getWorkTypeDesc() {
            return workTypeDesc;
        }

        public void setWorkTypeDesc(String workTypeDesc) {
            this.workTypeDesc = workTypeDesc;
        }

        public int getTodayLoadOrder() {
            return todayLoadOrder;
        }

        public void setTodayLoadOrder(int todayLoadOrder) {
            this.todayLoadOrder = todayLoadOrder;
        }

        public int getHistoryLoadOrder() {
            return historyLoadOrder;
        }

        public void setHistoryLoadOrder(int historyLoadOrder) {
            this.historyLoadOrder = historyLoadOrder;
        }

        public double getTodayTaiBanOrder() {
            return todayTaiBanOrder;
        }

        public void setTodayTaiBanOrder(double todayTaiBanOrder) {
            this.todayTaiBanOrder = todayTaiBanOrder;
        }

        public double getHistoryTaiBanOrder() {
            return historyTaiBanOrder;
        }

        public void setHistoryTaiBanOrder(double historyTaiBanOrder) {
            this.historyTaiBanOrder = historyTaiBanOrder;
        }

        public String getExcavatorPhoto() {
            return excavatorPhoto;
        }

        public void setExcavatorPhoto(String excavatorPhoto) {
            this.excavatorPhoto = excavatorPhoto;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }
    }
}
