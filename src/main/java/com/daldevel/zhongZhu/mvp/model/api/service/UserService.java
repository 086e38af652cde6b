package com.daldevel.zhongZhu.mvp.model.api.service;

import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorUserBean;
import com.daldevel.zhongZhu.mvp.model.entry.HomeMenuBean;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectListBean;
import com.daldevel.zhongZhu.mvp.model.entry.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @return 返回结果
     */
    @GET("https://api.service.example/sso/getLoginSms")
    Observable<BaseResponse> verificationCode(@Query("mobile") String mobile);

    /**
     * 来去登录/注册
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/sso/user/login")
    Observable<BaseResponse> phoneLoginRegister(@Body RequestBody body);


    /**
     * 密码登录
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/sso/user/smslogin")
    Observable<BaseResponse> passwordLoginRegister(@Body RequestBody body);


    /**
     * 完善信息
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/sso/user/phoneRegist")
    Observable<BaseResponse<LoginBean>> completeRegisterInfo(@Body RequestBody body);


    /**
     * 获取工商注册录入信息
     *
     * @param type 类型 0为数据管理员，1为运维管理员，2为财务资料
     * @return 返回结果
     */
    @GET("https://api.service.example/usercenter-api/app/user/takePhotos")
    Observable<BaseResponse> getTakePhotos(@Query("type") String type);


    /**
     * 添加或编辑公司管理员
     *
     * @param body     信息参数
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/addOrUpdateCompanyAdmin")
    Observable<BaseResponse> setCompanyAdmin(@Body RequestBody body);


    /**
     * 添加或编辑公司财务
     *
     * @param body 信息参数
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/addOrUpdateCompanyFinance")
    Observable<BaseResponse> setCompanyFinance(@Body RequestBody body);


    /**
     * 查询管理员或财务列表
     *
     * @param roleType 0为数据管理员，1为运维管理员，2为财务资料
     * @return 返回结果
     */
    @GET("https://api.service.example/usercenter-api/app/user/queryAdminOrFinanceList")
    Observable<BaseResponse<List<CompanyManageBean>>> getManageOrFinanceList(@Query("roleType") int roleType, @Query("search") String search);


    /**
     * 注销用户
     *
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/delete")
    Observable<BaseResponse> getDelUser();


    /**
     * 获取免密登录
     *
     * @return 返回结果
     */
    @POST("https://api.service.example/sso/user/phoneNumLogin")
    Observable<BaseResponse> getPhoneNumLogin(@Body RequestBody body);

    /**
     * 通过验证码修改密码
     *
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/public/changePwdByCode")
    Observable<BaseResponse> getChangePwdByCode(@Body RequestBody body);

    /**
     * 查询审核人列表
     *
     * @return 返回结果
     */
    @GET("https://api.service.example/usercenter-api/app/user/queryReviewer")
    Observable<BaseResponse<List<ExcavatorUserBean>>> getQueryReviewer();


    /**
     * 查询数据管理员
     * @param roleType 角色类型，0为数据管理员，1为运维管理员，2为财务，3为一机一车司机，
     *                             5为一机一车现场管理员，4为一机一车信息管理员，6为二维码扫码用户）
     * @return 返回结果
     */
    @GET("https://api.service.example/usercenter-api/app/user/queryDataAdmin")
    Observable<BaseResponse<List<ExcavatorUserBean>>> getQueryDataAdmin(@Query("roleType") String roleType, @Query("search") String search, @Query("userId") String userId);

    /**
     * 查询一机一车管理员
     * @param roleType 角色类型，0为数据管理员，1为运维管理员，2为财务，3为一机一车司机，
     *                             5为一机一车现场管理员，4为一机一车信息管理员，6为二维码扫码用户）
     * @return 返回结果
     */
    @GET("https://api.service.example/usercenter-api/app/user/queryExcavatorAdmin")
    Observable<BaseResponse<List<ExcavatorUserBean>>> getQueryExcavatorAdmin(@Query("roleType") String roleType, @Query("search") String search, @Query("userId") String userId);


    /**
     * 移除用户
     *
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/removeUser")
    Observable<BaseResponse> getRemoveUser(@Body RequestBody body);


    /**
     * 设置默认审核人
     *
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/defaultAuditing")
    Observable<BaseResponse> getDefaultAuditing(@Body RequestBody body);


    /**
     * 添加或编辑数据管理员
     *
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/addOrUpdateDataAdmin")
    Observable<BaseResponse> getAddOrUpdateDataAdmin(@Body RequestBody body);


    /**
     * 添加或编辑一机一车管理员
     *
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/addOrUpdateExcavatorAdmin")
    Observable<BaseResponse> getAddOrUpdateExcavatorAdmin(@Body RequestBody body);


    /**
     * 我的--删除数据管理员
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/deleteDataAdmin")
    Observable<BaseResponse> getDeleteDataAdmin(@Body RequestBody body);


    /**
     * 我的--删除一机一车管理员
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/deleteExcavatorAdmin")
    Observable<BaseResponse> getDeleteExcavatorAdmin(@Body RequestBody body);


    /**
     * 我的--删除财务
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/deleteFinance")
    Observable<BaseResponse> delFinance(@Body RequestBody body);

    /**
     * 获取菜单树
     *
     * @param appType 参数
     * @return 返回结果
     */
    @GET("https://api.service.example/usercenter-api/app/menu/queryMenuTree")
    Observable<BaseResponse<List<HomeMenuBean>>> getQueryMenuTree(@Query("appType") int appType);


    /**
     * 获取用户信息
     *
     * @param userId 用户id
     * @return 返回结果
     */
    @GET("https://api.service.example/usercenter-api/app/user/getUserInfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Query("userId") String userId);


    /**
     * 我的--修改密码
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/changePassword")
    Observable<BaseResponse> changePwd(@Body RequestBody body);


    /**
     * 编辑用户信息
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/app/user/updateUser")
    Observable<BaseResponse> setEditInfo(@Body RequestBody body);


    /**
     * 查询项目列表
     *
     * @return 返回结果
     */
    @GET("billcenter-api/app/project/queryProjectPage")
    Observable<BaseResponse<ProjectListBean>> queryProject(@Query("name") String name, @Query("status") String status);

    /**
     * 代理人--添加项目
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/addProject")
    Observable<BaseResponse> addProjectAllocation(@Body RequestBody body);

    /**
     * 代理人--编辑项目
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("billcenter-api/app/project/updateProject")
    Observable<BaseResponse> updateProjectAllocation(@Body RequestBody body);

}
