package com.daldevel.zhongZhu.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

public class DefaultWorkBean implements Serializable {

    public int classesType; // 工作班次 0：白班 1：晚班

    public int workType; // 工作类型 1吊、2砸、3砸吊、4铲、-1不在场内  默认上次是啥就是啥

    public int isTake; // 是否配置工作类型

    public String loadOrderCount; // 默认班次当天的工单数

    public String workHourTime; // 默认班次的工时

    public LastDriveBean lastDrive; // 上次驾驶的挖机

    public List<Excavator> excavatorList; // 挖机集合



    public class Excavator implements Serializable{

        public boolean isChoice;  // 是否是选中的挖机

        public String id; // 挖机id

        public String excavatorCode; // 挖机编号

        public String userName; // 工人姓名

        public String mobile; // 工人手机号

        public int isCommuting; // 是否通勤车

        public int lastFlag; // 是否是上次驾驶的挖机

    }


    // 上次驾驶的挖机
    public class LastDriveBean implements Serializable{


        public String excavatorCode; // 挖机编号

        public String id; // 挖机工人ID

        public String userName; // 工人姓名

        public int isCommuting; // 是否通勤车



    }
}
