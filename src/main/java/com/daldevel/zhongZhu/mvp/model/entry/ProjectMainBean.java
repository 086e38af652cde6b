/*
 * Holds a project summary: a status int, the leader's name, two address strings, three order
 * counters, a list of users and a list of dated counts. Each user has a name and an int commuting
 * value, and each dated entry has a date string and a count. Nothing is computed here, and the
 * three counters are stored separately, so this class keeps no total or difference between them
 * consistent.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class ProjectMainBean {
    /**
     * status has no range enforced here and reads 0 when unset.
     */
    private int status;
    private String leaderName;
    private String wholeAddress;
    private String address;
    /**
     * todayOrder, allOrder and cancelOrder default to 0. A caller deriving a ratio such as
     * cancelOrder divided by allOrder must guard against allOrder being 0, because int division by
     * zero throws ArithmeticException.
     */
    private int todayOrder;
    private int allOrder;
    private int cancelOrder;
    private List<UserListBean> userList;
    private List<WeekListBean> weekList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getWholeAddress() {
        return wholeAddress;
    }

    public void setWholeAddress(String wholeAddress) {
        this.wholeAddress = wholeAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public List<WeekListBean> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<WeekListBean> weekList) {
        this.weekList = weekList;
    }

    public static class UserListBean {
        private String userName;
        /**
         * isCommuting is an int rather than a boolean, so any int value can arrive, and it is 0 if
         * never set.
         */
        private int isCommuting;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getIsCommuting() {
            return isCommuting;
        }

        public void setIsCommuting(int isCommuting) {
            this.isCommuting = isCommuting;
        }
    }

    public static class WeekListBean {
        /**
         * dateTime is a string, and the list keeps whatever order it was given, so nothing here
         * sorts the entries by date.
         */
        private String dateTime;
        private int num;

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
