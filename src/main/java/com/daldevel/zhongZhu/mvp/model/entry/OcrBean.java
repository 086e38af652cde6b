/*
 * Pairs a fleet id and name, held in the nested TruckConfigBean, with a list of
 * DriverInfoBean.DriverListBean entries. Both fields start null. They are only read and replaced
 * through the accessors, with no checks or copies.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class OcrBean {
    private TruckConfigBean truckConfig;
    /**
     * The setter stores the list reference it is given, so later changes the caller makes to that
     * list show up here.
     */
    private List<DriverInfoBean.DriverListBean> driverList;

    public TruckConfigBean getTruckConfig() {
        return truckConfig;
    }

    public void setTruckConfig(TruckConfigBean truckConfig) {
        this.truckConfig = truckConfig;
    }

    public List<DriverInfoBean.DriverListBean> getDriverList() {
        return driverList;
    }

    public void setDriverList(List<DriverInfoBean.DriverListBean> driverList) {
        this.driverList = driverList;
    }

    public static class TruckConfigBean {
        private String fleetId;
        private String fleetName;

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
    }
}
