package com.daldevel.zhongZhu.mvp.model.entry;

import java.io.Serializable;

public class WorkOrderNumBean implements Serializable {
    public String allException; // 全部异常
    public String myException; // 我的异常
    public String myTicket; // 我的工单
    public String allTicket; // 全部工单
    public String dayTicket; // 日班工单
    public String nightTicket; // 晚班工单
    public String isCommuting; // 0 不是通勤车倒运员 1是通勤车倒运员
    public String totalFleet; // 车队总数
    public String signerNumber; // 签收司机
    public String vehicleNumber; // 参与车辆
    public String totalTonnage; // 累计总吨数
    public String totalEarthwork; // 累计土方
    public String totalTonnageStr; // 累计总吨数 + 吨
    public String totalEarthworkStr; // 累计总土方 + 立方米

    public String selfWorkOrder; // 自己创建的工单

    public String venueWorkOrder;  // 场内运工的场内工单





}
