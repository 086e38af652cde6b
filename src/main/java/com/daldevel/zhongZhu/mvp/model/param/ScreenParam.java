package com.daldevel.zhongZhu.mvp.model.param;

/**
 * Every filter, including status and car type, is a String; unset filters stay null.
 */
public class ScreenParam {
    private String createTimeStart; //制单日期开始

    private String createTimeEnd; //制单日期结束

    private String muckTypeId;  // 土方类型

    private String soilDumTypeId;  // 卸料土方类型

    private String projectId;  // 工程工地

    private String fleetId;  // 车队ID

    private String carType;  // 车型

    private String signUserId;  // 签收人

    private String orderStatus;  // 状态

    private String carPlateNo;  // 车号

    private String squareNumberId; //  平方ID

    private String workOrderNo;  // 工单编号
}
