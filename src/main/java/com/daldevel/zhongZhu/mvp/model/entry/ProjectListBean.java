/*
 * Wraps one list of project entries. Each entry holds an id and name, the province, city and
 * district, a whole address and a short address, latitude and longitude as strings, and a leader
 * id and name. The accessors only store and return references, and the outer list is null, not
 * empty, until set.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class ProjectListBean {
    /**
     * getList returns this list by reference, so edits made through it change this object's list,
     * and callers must check for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String province;
        private String city;
        private String district;
        /**
         * wholeAddress is stored apart from province, city, district and address, and nothing here
         * keeps it in step with them.
         */
        private String wholeAddress;
        private String address;
        /**
         * lat and lng are strings, so map or distance work must parse them first. If
         * Double.parseDouble is used for that, a blank or malformed value throws
         * NumberFormatException.
         */
        private String lat;
        private String lng;
        private String leaderId;
        private String leaderName;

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

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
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
    }
}
