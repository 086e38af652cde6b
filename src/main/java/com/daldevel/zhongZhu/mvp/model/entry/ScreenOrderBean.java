/*
 * Holds a start and end string plus eleven option lists, one per nested type, and every option
 * carries a mutable check flag. Each list getter returns the stored reference, so calling setCheck
 * on an element read from a list changes the selection seen by every holder of that list, with no
 * setter call needed. Collecting the chosen options means walking each list for entries whose
 * isCheck is true. The identifying field read from a chosen entry differs by type: userId, id,
 * dicCode, dicValue or typeName.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class ScreenOrderBean {
    /**
     * start and end are plain strings: no format, and no ordering between them, is enforced here,
     * and both are null until set.
     */
    private String start;
    private String end;
    /**
     * Each list is null, not empty, until its setter runs, so loops over these lists must check
     * for null first.
     */
    private List<SignUserListBean> signUserList;
    private List<MuckTypeListBean> muckTypeList;
    private List<WasteDumpListBean> wasteDumpList;
    private List<SquareNumberListBean> squareNumberList;
    private List<FleetNameListBean> fleetNameList;
    private List<VehicleTypeListBean> vehicleTypeList;
    private List<AreaNameListBean> areaNameList;
    private List<WorkOrderStatusListBean> workOrderStatusList;
    private List<ExcTypeListBean> excTypeList;
    private List<WorkAreaListBean> workAreaList;
    /**
     * Its accessors are named getFragListBeanList and setFragListBeanList, following this field
     * name, whereas the other ten lists drop the Bean suffix of their element type.
     */
    private List<FragListBean> fragListBeanList;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public List<SignUserListBean> getSignUserList() {
        return signUserList;
    }

    /**
     * Each list setter replaces the list outright, so check flags set on the old list's elements
     * are not carried over. The new elements keep whatever check values they already had.
     */
    public void setSignUserList(List<SignUserListBean> signUserList) {
        this.signUserList = signUserList;
    }

    public List<MuckTypeListBean> getMuckTypeList() {
        return muckTypeList;
    }

    public void setMuckTypeList(List<MuckTypeListBean> muckTypeList) {
        this.muckTypeList = muckTypeList;
    }

    public List<WasteDumpListBean> getWasteDumpList() {
        return wasteDumpList;
    }

    public void setWasteDumpList(List<WasteDumpListBean> wasteDumpList) {
        this.wasteDumpList = wasteDumpList;
    }

    public List<SquareNumberListBean> getSquareNumberList() {
        return squareNumberList;
    }

    public void setSquareNumberList(List<SquareNumberListBean> squareNumberList) {
        this.squareNumberList = squareNumberList;
    }

    public List<FleetNameListBean> getFleetNameList() {
        return fleetNameList;
    }

    public void setFleetNameList(List<FleetNameListBean> fleetNameList) {
        this.fleetNameList = fleetNameList;
    }

    public List<VehicleTypeListBean> getVehicleTypeList() {
        return vehicleTypeList;
    }

    public void setVehicleTypeList(List<VehicleTypeListBean> vehicleTypeList) {
        this.vehicleTypeList = vehicleTypeList;
    }

    public List<AreaNameListBean> getAreaNameList() {
        return areaNameList;
    }

    public void setAreaNameList(List<AreaNameListBean> areaNameList) {
        this.areaNameList = areaNameList;
    }

    public List<WorkOrderStatusListBean> getWorkOrderStatusList() {
        return workOrderStatusList;
    }

    public void setWorkOrderStatusList(List<WorkOrderStatusListBean> workOrderStatusList) {
        this.workOrderStatusList = workOrderStatusList;
    }

    public List<ExcTypeListBean> getExcTypeList() {
        return excTypeList;
    }

    public void setExcTypeList(List<ExcTypeListBean> excTypeList) {
        this.excTypeList = excTypeList;
    }

    public List<WorkAreaListBean> getWorkAreaList() {
        return workAreaList;
    }

    public void setWorkAreaList(List<WorkAreaListBean> workAreaList) {
        this.workAreaList = workAreaList;
    }

    public List<FragListBean> getFragListBeanList() {
        return fragListBeanList;
    }

    public void setFragListBeanList(List<FragListBean> fragListBeanList) {
        this.fragListBeanList = fragListBeanList;
    }

    /**
     * A user option keyed by userId, with userName and a check flag that starts false, so nothing
     * is selected until setCheck(true) is called.
     */
    public static class SignUserListBean {
        private String userId;
        private String userName;
        private boolean check;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Muck type option whose id, dicValue and typeName are independent strings with no link
     * enforced between them; check starts false.
     */
    public static class MuckTypeListBean {
        private String id;
        private String dicValue;
        private String typeName;
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDicValue() {
            return dicValue;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Dump option that carries its own location: province, city, district, address, wholeAddress,
     * and lat and lng strings, alongside id and wasteDumpName. lat and lng stay strings here, so
     * any map or distance work parses them first.
     */
    public static class WasteDumpListBean {
        private String id;
        private String wasteDumpName;
        private String province;
        private String city;
        private String district;
        private String address;
        private String wholeAddress;
        private String lat;
        private String lng;
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWasteDumpName() {
            return wasteDumpName;
        }

        public void setWasteDumpName(String wasteDumpName) {
            this.wasteDumpName = wasteDumpName;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWholeAddress() {
            return wholeAddress;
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Shares id, dicValue and valueStr with ProjectParamBean and adds typeName and check. The two
     * classes are unrelated types, so one cannot stand in for the other without copying each
     * field.
     */
    public static class SquareNumberListBean {
        private String id;
        private String dicValue;
        private String typeName;
        private String valueStr;
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDicValue() {
            return dicValue;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getValueStr() {
            return valueStr;
        }

        public void setValueStr(String valueStr) {
            this.valueStr = valueStr;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Fleet option with id, dicValue and a check flag starting false. It has the same shape as
     * AreaNameListBean, but as separate classes their lists cannot be passed where the other's is
     * expected.
     */
    public static class FleetNameListBean {
        private String id;
        private String dicValue;
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDicValue() {
            return dicValue;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Vehicle type options have no id, so dicValue is the only string that tells one checked entry
     * from another; two entries with equal dicValue cannot be told apart.
     */
    public static class VehicleTypeListBean {
        private String dicValue;
        private boolean check;

        public String getDicValue() {
            return dicValue;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Area option keyed by id, with dicValue and a check flag starting false.
     */
    public static class AreaNameListBean {
        private String id;
        private String dicValue;
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDicValue() {
            return dicValue;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Keyed by dicCode rather than id and paired with dicValue; ExcTypeListBean below has the same
     * three fields.
     */
    public static class WorkOrderStatusListBean {
        private String dicCode;
        private String dicValue;
        private boolean check;

        public String getDicCode() {
            return dicCode;
        }

        public void setDicCode(String dicCode) {
            this.dicCode = dicCode;
        }

        public String getDicValue() {
            return dicValue;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Keyed by dicCode like WorkOrderStatusListBean, so selected codes are read with getDicCode,
     * since this type has no id getter.
     */
    public static class ExcTypeListBean {
        private String dicCode;
        private String dicValue;
        private boolean check;

        public String getDicCode() {
            return dicCode;
        }

        public void setDicCode(String dicCode) {
            this.dicCode = dicCode;
        }

        public String getDicValue() {
            return dicValue;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Work area option with id, dicValue and typeName, the same three strings as MuckTypeListBean
     * but a separate type.
     */
    public static class WorkAreaListBean {
        private String id;
        private String dicValue;
        private String typeName;
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDicValue() {
            return dicValue;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Has only typeName and check, so typeName is the only value available for a checked entry,
     * and entries with equal typeName cannot be told apart.
     */
    public static class FragListBean {
        private String typeName;
        private boolean check;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
