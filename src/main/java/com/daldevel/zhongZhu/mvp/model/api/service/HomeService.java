package com.daldevel.zhongZhu.mvp.model.api.service;

import com.daldevel.zhongZhu.mvp.model.entry.ApplyListBean;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.BaseTreeBean;
import com.daldevel.zhongZhu.mvp.model.entry.CarPassStateBean;
import com.daldevel.zhongZhu.mvp.model.entry.CreateCompanyBean;
import com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean;
import com.daldevel.zhongZhu.mvp.model.entry.DriverInfoBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorDetailBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorListBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorManageListBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorOrderDetailBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorProjectWaterBean;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.model.entry.MesBean;
import com.daldevel.zhongZhu.mvp.model.entry.MesTotalBean;
import com.daldevel.zhongZhu.mvp.model.entry.MesTypeBean;
import com.daldevel.zhongZhu.mvp.model.entry.OcrBean;
import com.daldevel.zhongZhu.mvp.model.entry.OrderDetailBean;
import com.daldevel.zhongZhu.mvp.model.entry.PrintNumTimeBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectAllBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectParamBean;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;
import com.daldevel.zhongZhu.mvp.model.entry.SignMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.SignUserBean;
import com.daldevel.zhongZhu.mvp.model.entry.SignUserListBean;
import com.daldevel.zhongZhu.mvp.model.entry.StageListBean;
import com.daldevel.zhongZhu.mvp.model.entry.UpdateAppBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkExcavatorBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderTitleBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkProjectListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeService {
    /**
     * 检查是否扫码 检测
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/workOrder/addCompanyScanOcr")
    Observable<BaseResponse<OcrBean>> checkIsScan(@Body RequestBody body);


    /**
     * 获取切换公司信息
     *
     * @return 返回结果
     */
    @POST("https://api.service.example/sso/user/changeCompany")
    Observable<BaseResponse<LoginBean>> getChangeCompany(@Query("companyId") String companyId);

    /**
     * 申请创建项目
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/addApplyProject")
    Observable<BaseResponse> getAddApplyProject(@Body RequestBody body);

    /**
     * 设备列表
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/queryListExcavator")
    Observable<BaseResponse<List<ExcavatorListBean>>> getQueryListExcavator(@Body RequestBody body);


    /**
     * 添加设备
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/addExcavator")
    Observable<BaseResponse> getAddExcavator(@Body RequestBody body);


    /**
     * 编辑设备
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/updateExcavator")
    Observable<BaseResponse> getUpdateExcavator(@Body RequestBody body);


    /**
     * 修改工时
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/updateWorkHours")
    Observable<BaseResponse> getUpdateWorkHours(@Body RequestBody body);


    /**
     * 设备管理--设备列表
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/queryExcavatorLoadList")
    Observable<BaseResponse<ExcavatorManageListBean>> getQueryExcavatorLoadList(@Body RequestBody body);

    /**
     * 设备管理--设备生效
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/excavatorEnable")
    Observable<BaseResponse> getExcavatorEnable(@Body RequestBody body);

    /**
     * 车牌识别
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/ali/ocr/addScanOcrCarPlateNo")
    Observable<BaseResponse> getAliCarLicence(@Body RequestBody body);

    /**
     * 合并 公司  添加
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/addCompany")
    Observable<BaseResponse<CreateCompanyBean>> getAddCompany(@Body RequestBody body);


    /**
     * 加入公司
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/joinCompany")
    Observable<BaseResponse<CreateCompanyBean>> getJoinCompany(@Body RequestBody body);


    /**
     * 根据项目id 获取项目首页信息
     *
     * @param projectId 参数
     * @return 返回结果
     */
    @GET("billcenter-api/app/project/getProjectHomeInfo")
    Observable<BaseResponse<ProjectMainBean>> getProjectMain(@Query("projectId") String projectId);


    /**
     * 项目--开放司机
     *
     * @return 返回结果
     */
    @GET("billcenter-api/app/workOrder/projectOpenDriver")
    Observable<BaseResponse> getProjectOpenDriver(@Query("projectId") String projectId);

    /**
     * 一机一车--上装详情
     *
     * @return 返回结果
     */
    @GET("billcenter-api/app/excavator/work/getExcavatorLoadDetail")
    Observable<BaseResponse<ExcavatorOrderDetailBean>> getExcavatorLoadDetail(@Query("id") String id);

    /**
     * 司机--刷新状态
     *
     * @return 返回结果
     */
    @POST("billcenter-api/app/workOrder/driver/refreshStatus")
    Observable<BaseResponse> getDriverRefreshStatus(@Body RequestBody body);


    /**
     * 司机 不可下单
     *
     * @return 返回结果
     */
    @POST("billcenter-api/app/workOrder/driver/driverUnableOrder")
    Observable<BaseResponse> getDriverUnableOrder(@Body RequestBody body);


    /**
     * 校验车牌号
     *
     * @param carPlateNo 车牌号
     * @return 返回结果
     */
    @GET("billcenter-api/app/workOrder/queryCheckCarPlateNoV2")
    Observable<BaseResponse<OcrBean>> getQueryCheckCarPlateNo(@Query("carPlateNo") String carPlateNo, @Query("projectId") String projectId);


    /**
     * 获取司机信息
     *
     * @param carPlateNo 车牌号
     * @param projectId  项目id
     * @return 返回结果
     */
    @GET("billcenter-api/app/workOrder/getDriverInfoV2")
    Observable<BaseResponse<DriverInfoBean>> getDriverInfo(@Query("carPlateNo") String carPlateNo, @Query("projectId") String projectId);


    /**
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param index         index
     * @param naturalMonth  naturalMonth
     * @param statistics    statistics
     * @param projectId     项目id
     * @return 返回结果
     */
    @GET("billcenter-api/app/workPage/groupStatistics")
    Observable<BaseResponse<GroupStatisticsBean>> getGroupStatistics(@Query("startTime") String startTime, @Query("endTime") String endTime,
                                                           @Query("projectId") String projectId, @Query("statistics") String statistics,
                                                           @Query("naturalMonth") String naturalMonth, @Query("index") int index);


    /**
     * @param projectId 项目id
     * @return 返回结果
     */
    @GET("billcenter-api/app/workPage/getTopWorkOrderInfo")
    Observable<BaseResponse<WorkOrderNumBean>> getTopWorkOrderInfo(@Query("startTime") String startTime, @Query("endTime") String endTime,
                                                         @Query("projectId") String projectId, @Query("naturalMonth") String naturalMonth);


    /**
     * @param groupId       分组id
     * @param carPlateNo    车牌号
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param naturalMonth  naturalMonth
     * @param statistics    statistics
     * @param projectId     项目id
     * @return 返回结果
     */
    @GET("billcenter-api/app/workPage/workOrderList")
    Observable<BaseResponse<List<WorkOrderTitleBean>>> getWorkOrderList(@Query("groupId") String groupId, @Query("carPlateNo") String carPlateNo,
                                                              @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                              @Query("projectId") String projectId, @Query("statistics") String statistics,
                                                              @Query("naturalMonth") String naturalMonth);


    /**
     * 车牌识别
     *
     * @param stringBody 参数
     * @return 返回结果
     */
    @POST("billcenter-api/ocr/addScanOcrCarPlateNoV2")
    Observable<BaseResponse> getCarLicence(@Body RequestBody stringBody);

    /**
     * @param id 项目id
     * @return 返回结果
     */
    @GET("billcenter-api/app/excavator/work/getUserDefaultWork")
    Observable<BaseResponse<DefaultWorkBean>> getUserDefaultWorkIn(@Query("projectId") String id);

    /**
     * @param id 项目id
     * @return 返回结果
     */
    @GET("billcenter-api/app/excavator/work/getUserDefaultOffWork")
    Observable<BaseResponse<DefaultWorkBean>> getUserDefaultWorkOut(@Query("projectId") String id);

    /**
     * @param id 司机id
     * @return 返回结果
     */
    @GET("billcenter-api/app/workOrder/normalRelease")
    Observable<BaseResponse<CarPassStateBean>> getNormalRelease(@Query("driverId") String id);

    /**
     * 一机一车--申请项目
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/work/addApplyExcavatorProject")
    Observable<BaseResponse> addApplyExcavatorProject(@Body RequestBody body);


    /**
     * 一机一车--调度中心
     *
     * @param start       开始时间
     * @param end         结束时间
     * @param projectId   项目id
     * @param excavatorId 设备id
     * @param userId      操作员id
     * @param naturalMonth      自然月
     * @return 返回结果
     */
    @GET("billcenter-api/app/excavator/scheduleDetails")
    Observable<BaseResponse<StageListBean>> getScheduleDetails(@Query("userId") String userId, @Query("excavatorId") String excavatorId, @Query("projectId") String projectId,
                                                     @Query("startTime") String start, @Query("endTime") String end, @Query("naturalMonth") String naturalMonth);


    /**
     * 项目配置--保存打印次数
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/config/savePrintNumber")
    Observable<BaseResponse> addSavePrintNumber(@Body RequestBody body);

    /**
     * 上船审核--业务流水
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/queryExcavatorProjectList")
    Observable<BaseResponse<ExcavatorProjectWaterBean>> getQueryExcavatorProjectList(@Body RequestBody body);

    /**
     * 一机一车 --项目 应用
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/work/queryExcavatorProjectPage")
    Observable<BaseResponse<WorkExcavatorBean>> queryExcavatorProjectPage(@Body RequestBody body);

    /**
     * 上船审核--业务流水
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/queryExcavatorDetailList")
    Observable<BaseResponse<ExcavatorDetailBean>> getQueryExcavatorDetailList(@Body RequestBody body);

    /**
     * 一机一车--添加项目审核
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/work/addProjectReview")
    Observable<BaseResponse> getAddExcavatorProjectReview(@Body RequestBody body);

    /**
     * 一机一车--确认上班
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/work/confirmWork")
    Observable<BaseResponse> confirmWork(@Body RequestBody body);

    /**
     * 一机一车--确认装车
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/work/confirmLoadOrder")
    Observable<BaseResponse> confirmLoadOrder(@Body RequestBody body);

    /**
     * 一机一车下班记录
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/work/confirmOffWork")
    Observable<BaseResponse> confirmOffWork(@Body RequestBody body);

    /**
     * 一机一车审核上装
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/work/reviewLoadOrder")
    Observable<BaseResponse> getReviewLoadOrder(@Body RequestBody body);

    /**
     * 一机一车修改车牌号码
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/work/updateCarPlateNo")
    Observable<BaseResponse> getUpdateCarPlateNo(@Body RequestBody body);

    /**
     * 一机一车废弃上装
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/work/disuseLoadOrder")
    Observable<BaseResponse> getDisuseLoadOrder(@Body RequestBody body);

    /**
     * 审核中心--电子合同 添加审核
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/addProjectReview")
    Observable<BaseResponse> getAddProjectReview(@Body RequestBody body);

    /**
     * 审核中心--项目审核审核列表
     *
     * @param pageNum  页数
     * @param pageSize 每页条数
     * @return 返回结果
     */
    @GET("billcenter-api/app/project/queryApplyProjectPage")
    Observable<BaseResponse<ApplyListBean>> getApplyProject(@Query("name") String name, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 审核中心 审核人 一机一车审核列表
     *
     * @param pageNum  页数
     * @param pageSize 每页条数
     * @return 返回结果
     */
    @GET("billcenter-api/app/excavator/work/queryApplyExcavatorProjectPage")
    Observable<BaseResponse<ApplyListBean>> queryApplyExcavatorProjectPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 消息中心--分类消息
     *
     * @return 返回结果
     */
    @GET("uim-api/msg/getMsgGroupTotal")
    Observable<BaseResponse<List<MesBean>>> getMsgGroupTotal();


    /**
     * 消息中心--分类消息
     *
     * @return 返回结果
     */
    @POST("uim-api/msg/queryMsg")
    Observable<BaseResponse<MesTypeBean>> getQueryMsg(@Body RequestBody body);


    /**
     * 消息中心--阅读所有消息
     *
     * @return 返回结果
     */
    @POST("uim-api/msg/readAll")
    Observable<BaseResponse> getReadAll(@Body RequestBody body);


    /**
     * 消息中心--阅读单条消息
     *
     * @return 返回结果
     */
    @POST("uim-api/msg/read")
    Observable<BaseResponse> getRead(@Body RequestBody body);

    /**
     * 消息中心--获取信息总数
     *
     * @return 返回结果
     */
    @GET("uim-api/msg/msgTotal")
    Observable<BaseResponse<MesTotalBean>> getMesNum();

    /**
     * 打卡--获取本次打卡是否正常
     *
     * @return 返回结果
     */
    @POST("billcenter-api/app/schedule/addSchedule")
    Observable<BaseResponse> getClockIn(@Body RequestBody body);


    /**
     * 打卡--获取用户打卡记录
     *
     * @return 返回结果
     */
    @POST("billcenter-api/app/schedule/getUserSchedule")
    Observable<BaseResponse> getUserSchedule(@Body RequestBody body);


    /**
     * 工单列表
     * JSONObject jsonObject = new JSONObject();
     * jsonObject.put("pageNum", ""); //非必要le
     * jsonObject.put("pageSize", 10); //非必要le
     * jsonObject.put("projectId", ""); //非必要le
     * jsonObject.put("carPlateNo", ""); //非必要le
     * jsonObject.put("startTime", ""); //非必要le
     * jsonObject.put("statistics", ""); //非必要le
     * jsonObject.put("endTime", ""); //非必要le
     * jsonObject.put("naturalMonth", ""); //非必要le
     * jsonObject.put("groupId", ""); //非必要le
     *
     * @return 返回结果
     */
    @POST("billcenter-api/app/workOrder/queryWorkOrderPage")
    Observable<BaseResponse<WorkOrderBean>> getOrderList(@Body RequestBody body);


    /**
     * 获取项目 列表
     *
     * @return 返回结果
     */
    @GET("billcenter-api/app/project/queryProjectList")
    Observable<BaseResponse<List<ProjectAllBean>>> getQueryProjectList();


    /**
     * 获取项目 筛选条件
     *
     * @return 返回结果
     */
    @GET("billcenter-api/app/workOrder/queryFilterList")
    Observable<BaseResponse<ScreenOrderBean>> getScreenOrder(@Query("projectId") String projectId);


    /**
     * 获取项目 筛选条件 优化版
     *
     * @return 返回结果
     */
    @GET("billcenter-api/app/workOrder/queryWordOrderProjectConfig")
    Observable<BaseResponse<ScreenOrderBean>> getQueryWordOrderProjectConfig(@Query("projectId") String projectId);


    /**
     * 工单详情
     *
     * @param id 订单id
     * @return 返回结果
     */
    @GET("billcenter-api/app/workOrder/getWorkOrderInfo")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Query("id") String id);


    /**
     * 添加工单
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/workOrder/addWorkOrder")
    Observable<BaseResponse> getAddWorkOrder(@Body RequestBody body);


    /**
     * 编辑工单
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/workOrder/updateWorkOrder")
    Observable<BaseResponse> getUpdateWorkOrder(@Body RequestBody body);

    /**
     * 重新打印
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/workOrder/rePrint")
    Observable<BaseResponse> getRePrint(@Body RequestBody body);


    /**
     * 通过字典类型 获取对应类型列表
     *
     * @return 返回结果
     */
    @GET("https://api.service.example/usercenter-api/public/queryDictionaryList")
    Observable<BaseResponse<List<BaseTreeBean>>> queryDictionaryList(@Query("typeCode") String typeCode);


    /**
     * 检查是否需要更新
     *
     * @param version 版本号
     * @param appId   应用id
     * @param osType  系统类型
     * @return 返回结果
     */
    @GET("https://api.service.example/usercenter-api/public/getForceStatus")
    Observable<BaseResponse<UpdateAppBean>> getIsUpdate(@Query("version") String version, @Query("appId") String appId, @Query("osType") int osType);

    /**
     * 工单作废
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/workOrder/deleteWorkOrder")
    Observable<BaseResponse> getDeleteWorkOrder(@Body RequestBody body);

    /**
     * 工单审核
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/workOrder/reviewWorkOrder")
    Observable<BaseResponse> getReviewWorkOrder(@Body RequestBody body);


    /**
     * 项目配置--获取项目配置
     *
     * @param projectId 参数
     * @return 返回结果
     */
    @GET("billcenter-api/app/project/config/getProjectConfig")
    Observable<BaseResponse<PrintNumTimeBean>> getProjectConfig(@Query("projectId") String projectId);


    /**
     * 项目配置--编辑项目配置
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/config/updateProjectConfig")
    Observable<BaseResponse> getUpdateProjectConfig(@Body RequestBody body);


    /**
     * 项目配置--添加项目配置
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/config/addProjectConfig")
    Observable<BaseResponse> setAddProjectConfig(@Body RequestBody body);

    /**
     * 项目配置--项目列表
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/config/queryProjectConfigList")
    Observable<BaseResponse<List<ProjectParamBean>>> getQueryProjectConfigList(@Body RequestBody body);


    /**
     * 项目配置--添加倾倒场
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/config/addWasteDump")
    Observable<BaseResponse> setAddWasteDump(@Body RequestBody body);


    /**
     * 项目配置--编辑倾倒场
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/config/updateWasteDump")
    Observable<BaseResponse> getUpdateWasteDump(@Body RequestBody body);

    /**
     * 项目配置--删除项目参数
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/config/deleteProjectConfig")
    Observable<BaseResponse> getDelProjectConfig(@Body RequestBody body);

    /**
     * 项目配置--删除倾倒场
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/config/deleteWasteDump")
    Observable<BaseResponse> getDeleteWasteDump(@Body RequestBody body);


    /**
     * 项目配置--倾倒场列表
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/config/queryWasteDumpList")
    Observable<BaseResponse<List<ScreenOrderBean.WasteDumpListBean>>> getQueryWasteDumpList(@Body RequestBody body);

    /**
     * 一机一车--添加扫码识别
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/excavator/work/addCompanyScanOcr")
    Observable<BaseResponse> addCompanyScanOcr(@Body RequestBody body);


    /**
     * 项目--添加项目人员
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/addProjectUser")
    Observable<BaseResponse> addProjectUser(@Body RequestBody body);

    /**
     * 项目--删除项目人员
     *
     * @param body 上传content实体类
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/delProjectUser")
    Observable<BaseResponse> delProjectUser(@Body RequestBody body);


    /**
     *
     * 标段列表
     *@param body 上传content实体类
     * @return 返回结果
     *
     */
    @POST("billcenter-api/app/workOrder/queryWorkOrderProjectPage")
    Observable<BaseResponse<WorkProjectListBean>> getWorkProject(@Body RequestBody body);


    /**
     * 项目--可添加人员列表
     *@param body 上传content实体类
     * @return 返回结果
     *
     */
    @POST("billcenter-api/app/project/projectUserAddList")
    Observable<BaseResponse<List<SignUserListBean>>> projectUserAddList(@Body RequestBody body);

    /**
     * 获取首页信息
     *@param projectId 项目ID
     * @return 返回结果
     *
     */
    @GET("billcenter-api/app/workOrder/getTopWorkOrderInfo")
    Observable<BaseResponse<SignMainBean>> getSignMain(@Query("projectId") String projectId);


    /**
     * 一机一车首页
     *@param body 上传content实体类
     * @return 返回结果
     *
     */
    @POST("billcenter-api/app/excavator/work/excavatorHome")
    Observable<BaseResponse<ExcavatorHomeBean>> excavatorHome(@Body RequestBody body);


    /**
     * 项目完结
     *@param projectId 项目ID
     * @return 返回结果
     *
     */
    @GET("billcenter-api/app/project/projectFinished")
    Observable<BaseResponse> getProjectFinish(@Query("projectId") String projectId);


    /**
     * 项目人员列表
     *@param  projectId 项目ID
     * @return 返回结果
     *
     */
    @GET("billcenter-api/app/project/projectUserList")
    Observable<BaseResponse<List<SignUserBean>>> getProjectUserList(@Query("projectId") String projectId);


}
