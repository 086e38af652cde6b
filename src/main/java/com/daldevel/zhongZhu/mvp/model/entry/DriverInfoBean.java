/*
 * Wraps a list of drivers, in which each DriverListBean gives an id, a driver name and a mobile
 * number as Strings.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class DriverInfoBean {
    /**
     * Null until set, so for callers an absent list and an empty list are different states.
     */
    private List<DriverListBean> driverList;

    public List<DriverListBean> getDriverList() {
        return driverList;
    }

    public void setDriverList(List<DriverListBean> driverList) {
        this.driverList = driverList;
    }

    public static class DriverListBean {
        private String id;
        private String driverName;
        private String mobile;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
