package com.daldevel.zhongZhu.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

public class ExcavatorHomeBean implements Serializable {

    /*
       当天0点之间没有上工 isHave返回0  白天上工返回 1 夜晚上工客户端需要判断一下时间 返回2
       7 - 21 点之间 客户端就按1处理就可以了
    */
    public int isHave;

    public String workTime;

    public String workTypeDesc; //  当前职责 如果没有填写会返回(无职责)

    public int workType; //  当前职责类型

    public String workHourTime; // 工作时长（小时）
    public String loadOrder; // 工单数
    public String allWorkHourTime; // 总工作时长（小时）
    public String dayLoadOrder; // 日间班次装载的工单数
    public String eveningLoadOrder; // 夜间班次装载的工单数

    public String excavatorId; // 挖机id

    public String excavatorCode; // 挖机编码


    public List<GroupListBean> groupList;

    public class GroupListBean implements Serializable {
        public boolean isShow = false; // 刷新后自动展开

        public String count; // 组内工单数

        public int round = 0; // 当前圈数

        public int num = 0; // 回合数

        public String groupTime;

        public List<ListBean> list; // 工单集合

        public class ListBean implements Serializable{
            public String groupTime;

            public int isTieFlag; // 是否捆绑


            public int classesType; // 班次

            public String excavatorId; // 挖机id
            public String id; // 工单id
            public String loadTime; // 装车时间

            public String vehicleSeq; // 车班次

            public String excavatorLoadPhoto; // 挖机装车照片

        }

    }

}
