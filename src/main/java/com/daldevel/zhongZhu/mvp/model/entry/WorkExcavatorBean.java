/*
 * Carries one page of excavators: paging and navigation fields plus a list of ListBean rows, each
 * giving an excavator's order counts and location.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

public class WorkExcavatorBean implements Serializable {

    /**
     * Paging figures are Strings, so parse them before any arithmetic, for example comparing
     * pageNum with pages.
     */
    public String total; // 挖机总个数
    public String pageNum; // 当前页码
    public String pageSize; // 当前页码里面的总个数
    public String size;
    public String startRow;
    public String endRow;
    public String pages;
    public String prePage;
    public String nextPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public String navigatePages;
    public String navigateFirstPage;
    public String navigateLastPage;
    private List<Integer> navigatepageNums;
    public List<ListBean> list;
    /**
     * Inner non-static class, so each row is tied to an enclosing WorkExcavatorBean instance.
     */
    public class ListBean implements Serializable {
        public String id; // 挖机id
        public String createId; // 用户id
        public String createTime; // 参与时间
        public String name; // 挖机编号
        public String allLoadOrder; // 累计工单数
        public int isCommuting; // 1 通勤车  0非通勤车
        public String todayLoadOrder; // 今日工单数
        public String cancelLoadOrder; // 未签收工单数
        /**
         * Coordinates are Strings; convert them before any numeric or map use.
         */
        public String lng; // 经度
        public String lat; // 纬度
        public String province; // 省
        public String city; // 市
        public String district; // 区
        public String address; // 详细地址
        public String wholeAddress; // 完整地址
    }
}
