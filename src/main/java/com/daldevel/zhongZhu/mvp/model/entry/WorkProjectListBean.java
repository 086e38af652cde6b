/*
 * Wraps a list of project records, each a ListBean with text identity, leader, location and
 * address values plus four int counters. Everything passes through plain getters and setters, and
 * no value is checked, parsed or computed here.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class WorkProjectListBean {
    /**
     * Null until set. setList keeps the caller's list reference and getList returns it, so changes
     * made through either side are shared.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested record type that can be built on its own, without a WorkProjectListBean.
     */
    public static class ListBean {
        private String id;
        private String name;
        /**
         * leaderId and leaderName are separate strings, and nothing keeps them matched.
         */
        private String leaderId;
        private String leaderName;
        /**
         * lat and lng are strings. Nothing here converts them to numbers or checks their range, so
         * a caller that needs numbers must parse both and handle bad text.
         */
        private String lat;
        private String lng;
        private String wholeAddress;
        /**
         * wholeAddress and address are separate strings, and neither is built from the other here.
         */
        private String address;
        private String createTime;
        /**
         * The four int counters start at 0 and accept any value. They share names with the
         * counters on SignMainBean but are separate copies, so changing one never updates the
         * other.
         */
        private int todayOrder;
        private int allOrder;
        private int cancelOrder;
        private int isCommuting;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLeaderId() {
            return leaderId;
        }

        public void setLeaderId(String leaderId) {
            this.leaderId = leaderId;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getIsCommuting() {
            return isCommuting;
        }

        public void setIsCommuting(int isCommuting) {
            this.isCommuting = isCommuting;
        }
    }
}
