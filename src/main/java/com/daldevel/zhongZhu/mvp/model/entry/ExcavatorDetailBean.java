/*
 * Carries one excavator's day record: driver, flags, load-order counts split by shift, total work
 * hours and the day's orders grouped by time. The outer bean owns a list of GroupListBean groups,
 * and each group owns a list of ListBean entries, so the data nests three levels deep. Every field
 * is private and reached through a plain getter and setter with no checks, so null lists and zero
 * counts pass straight through to callers. Display state on each group (isShow, round, num) gets
 * its starting value from the field initialisers here.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class ExcavatorDetailBean {


    /**
     * isEnable : 1
     * eveningId : cf394d678a5f49389a2cef24afea61b4
     * isCommuting : 0
     * loadOrder : 1
     * allWorkHourTime : 2
     * dayLoadOrder : 0
     * eveningLoadOrder : 1
     * isHave : 1
     */

    private int isHave; // 1 当天有工作记录  0 当天无工作记录
    /**
     * An int flag with no range check; the sample above shows 1.
     */
    private int isEnable;
    /**
     * Kept as an opaque String id, as in the sample above.
     */
    private String eveningId;
    private int isCommuting;
    private String driverName;
    private String driverMobile;
    private int loadOrder;
    /**
     * A double, so fractional hours survive; the sample above gives the whole number 2.
     */
    private double allWorkHourTime;
    /**
     * Per-shift counts: the sample gives dayLoadOrder 0 and eveningLoadOrder 1 with loadOrder 1,
     * the sum of the two, but no code here computes or checks that total.
     */
    private int dayLoadOrder;
    private int eveningLoadOrder;
    /**
     * Stays null until setGroupList is called, so check for null before iterating.
     */
    private List<GroupListBean> groupList;

    public int getIsHave() {
        return isHave;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getEveningId() {
        return eveningId;
    }

    public void setEveningId(String eveningId) {
        this.eveningId = eveningId;
    }

    public int getIsCommuting() {
        return isCommuting;
    }

    public void setIsCommuting(int isCommuting) {
        this.isCommuting = isCommuting;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public int getLoadOrder() {
        return loadOrder;
    }

    public void setLoadOrder(int loadOrder) {
        this.loadOrder = loadOrder;
    }

    public double getAllWorkHourTime() {
        return allWorkHourTime;
    }

    public void setAllWorkHourTime(double allWorkHourTime) {
        this.allWorkHourTime = allWorkHourTime;
    }

    public int getDayLoadOrder() {
        return dayLoadOrder;
    }

    public void setDayLoadOrder(int dayLoadOrder) {
        this.dayLoadOrder = dayLoadOrder;
    }

    public int getEveningLoadOrder() {
        return eveningLoadOrder;
    }

    public void setEveningLoadOrder(int eveningLoadOrder) {
        this.eveningLoadOrder = eveningLoadOrder;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * Static nested, so groups can be built without an outer instance; the sample shows groupTime
     * as a time of day such as 06:13:44.
     */
    public static class GroupListBean {
        /**
         * groupTime : 06:13:44
         * list : [{"classesType":1,"excavatorId":"我1","id":"我3","loadTime":"2022-05-07 03:13:40","vehicleSeq":1,"excavatorLoadPhoto":"111"}]
         */

        private String groupTime;

        /**
         * Kept apart from list, so it is never recomputed from list.size() and can drift from it
         * if only one is updated.
         */
        private int count; // 组内工单数

        /**
         * Starts true, so a new group shows expanded until setShow(false) is called.
         */
        private boolean isShow = true; // 刷新后自动展开

        /**
         * Starts at 0 and changes only through setRound.
         */
        private int round = 0; // 当前圈数

        /**
         * Starts at 0 and changes only through setNum.
         */
        private int num = 0; // 回合数

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public boolean isShow() {
            return isShow;
        }

        /**
         * For the boolean field isShow the accessors are named isShow() and setShow().
         */
        public void setShow(boolean show) {
            isShow = show;
        }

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

        /**
         * This group's order entries, declared after the accessors above; null until setList is
         * called.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order entry within a group; its loadTime is a full date-time string, unlike the
         * group's time-only groupTime.
         */
        public static class ListBean {
            /**
             * classesType : 1
             * excavatorId : 我1
             * id : 我3
             * loadTime : 2022-05-07 03:13:40
             * vehicleSeq : 1
             * excavatorLoadPhoto : 111
             */

            private int isTieFlag; // 是否捆绑
            /**
             * Int shift code with no range check; the sample above gives 1.
             */
            private int classesType;
            private String excavatorId;
            private String id;
            private String loadTime;
            /**
             * Each entry carries its own groupTime beside the enclosing group's one, and nothing
             * here keeps the two equal.
             */
            private String groupTime;
            /**
             * An int here, whereas the matching entry in ExcavatorHomeBean keeps vehicleSeq as a
             * String.
             */
            private int vehicleSeq;
            private String excavatorLoadPhoto;

            public int getIsTieFlag() {
                return isTieFlag;
            }

            public void setIsTieFlag(int isTieFlag) {
                this.isTieFlag = isTieFlag;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getVehicleSeq() {
                return vehicleSeq;
            }

            public void setVehicleSeq(int vehicleSeq) {
                this.vehicleSeq = vehicleSeq;
            }

            public String getExcavatorId() {
                return excavatorId;
            }

            public void setExcavatorId(String excavatorId) {
                this.excavatorId = excavatorId;
            }

            public int getClassesType() {
                return classesType;
            }

            public void setClassesType(int classesType) {
                this.classesType = classesType;
            }

            public String getLoadTime() {
                return loadTime;
            }

            public void setLoadTime(String loadTime) {
                this.loadTime = loadTime;
            }

            public String getExcavatorLoadPhoto() {
                return excavatorLoadPhoto;
            }

            public void setExcavatorLoadPhoto(String excavatorLoadPhoto) {
                this.excavatorLoadPhoto = excavatorLoadPhoto;
            }


            public String getGroupTime() {
                return groupTime;
            }

            public void setGroupTime(String groupTime) {
                this.groupTime = groupTime;
            }
        }

    }
}
