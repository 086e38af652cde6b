/*
 * Holds one page of order records: a total, a next-page number, a has-more flag and the list of
 * ListBean items on this page. All members are plain getters and setters. None of the paging
 * values is derived from the list or from each other, so each holds whatever was last set. This is
 * not the same type as SignMainBean.WorkOrderBean, which has other fields.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class WorkOrderBean {
    /**
     * total is text, not a number, so callers must parse it. Nothing ties it to the size of list.
     */
    private String total;
    /**
     * nextPage starts at 0 and hasNextPage at false, so a freshly built bean reports no further
     * page until they are set.
     */
    private int nextPage;
    private boolean hasNextPage;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * The getter puts the is-prefix in front of the full field name, giving isHasNextPage rather
     * than hasNextPage.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Returns the stored list reference itself, or null if never set, so edits to the returned
     * list change this page.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested item type. ListBean is also the name of a nested type in
     * WorkProjectListBean, so code that uses both must qualify them.
     */
    public static class ListBean {
        private String id;
        private String carPlateNo;
        private String createTime;
        private int orderStatus;
        /**
         * isTieFlag and orderStatus start at 0 and accept any int.
         */
        private int isTieFlag;
        private String muckTypeName;
        private String soilDumTypeName;
        private String squareNumberName;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getIsTieFlag() {
            return isTieFlag;
        }

        public void setIsTieFlag(int isTieFlag) {
            this.isTieFlag = isTieFlag;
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

        public String getPassUserName() {
            return passUserName;
        }

        public void setPassUserName(String passUserName) {
            this.passUserName = passUserName;
        }
    }
}
