/*
 * Holds one page of a project's excavator load flow: the entry excavator, a load order count, the
 * working hours as a double, the paging marker and the grouped rows. Each group keeps two fields
 * with initial values, isShow true and round 0, next to its data fields. No value is derived; each
 * is stored as set.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

/**
 * Per-project excavator load flow. The groups have the members of ExcavatorDetailBean.GroupListBean
 * and their rows extend ExcavatorDetailBean.GroupListBean.ListBean with the excavator code and
 * driver name this list shows.
 */
public class ExcavatorProjectWaterBean {
    private String entryExcavator;
    private int loadOrder;
    /**
     * A double, so fractional hours pass through unchanged.
     */
    private double workHourTime;
    private int isHave; // next page index; 0 when there is no further page
    private List<GroupListBean> groupList;

    public String getEntryExcavator() {
        return entryExcavator;
    }

    public void setEntryExcavator(String entryExcavator) {
        this.entryExcavator = entryExcavator;
    }

    public int getLoadOrder() {
        return loadOrder;
    }

    public void setLoadOrder(int loadOrder) {
        this.loadOrder = loadOrder;
    }

    public double getWorkHourTime() {
        return workHourTime;
    }

    public void setWorkHourTime(double workHourTime) {
        this.workHourTime = workHourTime;
    }

    public int getIsHave() {
        return isHave;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public static class GroupListBean {
        private String groupTime;
        /**
         * count is stored separately from list, so it need not equal list.size().
         */
        private int count;
        /**
         * Starts true, so a new group counts as shown until setShow(false) is called. The
         * accessors are named isShow and setShow, not getIsShow.
         */
        private boolean isShow = true;
        /**
         * Starts at 0 and changes only through setRound.
         */
        private int round = 0;
        private List<ListBean> list;

        public String getGroupTime() {
            return groupTime;
        }

        public void setGroupTime(String groupTime) {
            this.groupTime = groupTime;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Inherits every field of ExcavatorDetailBean.GroupListBean.ListBean, so these rows can go
         * wherever that type is expected.
         */
        public static class ListBean extends ExcavatorDetailBean.GroupListBean.ListBean {
            private String excavatorCode;
            private String driverName;

            public String getExcavatorCode() {
                return excavatorCode;
            }

            public void setExcavatorCode(String excavatorCode) {
                this.excavatorCode = excavatorCode;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }
        }
    }
}
