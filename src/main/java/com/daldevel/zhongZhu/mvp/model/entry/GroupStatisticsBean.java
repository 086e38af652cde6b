/*
 * Carries grouped statistics for a view: totals, how many groups to draw, and a two-level tree of
 * groups. FirstBean groups hold SecondBean subgroups, and each subgroup may hold a TruckGroupBean.
 * All three are inner non-static classes, so each instance is tied to an enclosing instance of the
 * class above it.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

public class GroupStatisticsBean implements Serializable {
    public String orderTotal; // 消纳点有效本次工单数
    public String carTotal; // 车辆总数

    public String groupCount; // 画面需要展示的组数
    public String groupCountStr; // 饼图需要展示的组数
    public int isHave; // 1 今日接单  0 今日未接单


    /***********一级组信息*************/
    public List<FirstBean> firstGroup;
    public class FirstBean implements Serializable{
        public String groupName; // 组名称
        public String groupId; // 组id 如果是车辆组 就是车牌号
        public String carCount; // 车辆数
        public String orderCount; // 每组工单数
        public int index; // 在同一级数组中的位置

        /**
         * A String here but an int in SecondBean; nothing here keeps pos and index in step.
         */
        public String pos;

        public boolean isShow; // 是否展开组

        /**
         * Bare int code; neither FirstBean nor SecondBean limits its values.
         */
        public int type;

        /***********二级组信息*************/
        public List<SecondBean> secondGroup;

        public class SecondBean implements Serializable{
            public String groupCount; // 图例 图表上显示
            public String groupId; // 组id 如果是车辆组 就是车牌号
            public int type;
            public String carPlateNo; // 车牌号
            public int pos; // 同一级组 数组中的位置


            /*******************车班次车组*****************/
            public TruckGroupBean truckGroup;

            public class TruckGroupBean implements Serializable{
                public String muckField; // 车班次图例
                public String selfPouring;
                public String lastTime;

            }

        }

    }
}
