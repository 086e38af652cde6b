/*
 * Implements HomeContract.Model as a thin pass-through to the HomeService Retrofit interface. Each
 * method gets that service from the injected repository manager and forwards its arguments
 * unchanged, in the same order, to the service method of the same name. Nothing is sent here; each
 * call only builds and returns an RxJava Observable, and the request runs when a presenter
 * subscribes. Responses arrive wrapped in BaseResponse, and nothing in this class checks status,
 * payload or errors, so failures and empty results reach the subscriber as the server sent them.
 * The only state the methods share is the repository manager inherited from BaseModel, so call
 * order does not matter here.
 */
package com.daldevel.zhongZhu.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.api.service.HomeService;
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

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * With activity scope, Dagger shares one HomeModel within an activity's component; the class holds
 * no fields of its own, so that sharing carries no request state between calls.
 */
@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    /**
     * The call to super hands the manager to BaseModel, which exposes it as mRepositoryManager;
     * every method below reads it.
     */
    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service is fetched again on each call rather than kept in a field, so each call uses
     * whatever instance the repository manager returns at that moment; the body is sent exactly as
     * the caller built it, media type included.
     */
    @Override
    public Observable<BaseResponse<WorkProjectListBean>> getWorkProject(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getWorkProject(body);
    }

    /**
     * The id goes through without a null or blank check, so any validation must happen before this
     * call.
     */
    @Override
    public Observable<BaseResponse<ProjectMainBean>> getProjectMain(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getProjectMain(id);
    }

    /**
     * Same fetch-and-forward shape as getProjectMain, but the payload is typed to SignMainBean.
     */
    @Override
    public Observable<BaseResponse<SignMainBean>> getSignMain(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getSignMain(id);
    }

    /**
     * The raw BaseResponse type carries no typed payload, so subscribers can rely only on the
     * envelope fields, not on a data object.
     */
    @Override
    public Observable<BaseResponse> getProjectFinish(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getProjectFinish(id);
    }


    /**
     * Any filters or paging travel inside the body; this layer neither adds nor checks them.
     */
    @Override
    public Observable<BaseResponse<WorkOrderBean>> getOrderList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getOrderList(body);
    }

    @Override
    public Observable<BaseResponse<OrderDetailBean>> getOrderDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getOrderDetail(id);
    }

    @Override
    public Observable<BaseResponse<ScreenOrderBean>> getScreenOrder(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getScreenOrder(id);
    }


    /**
     * The int paging values cannot be null, but zero or negative numbers reach the service
     * unchanged; the keyword is not trimmed or checked.
     */
    @Override
    public Observable<BaseResponse<ApplyListBean>> getApplyProject(String keyword, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getApplyProject(keyword, pageNum, pageSize);
    }

    /**
     * Returns the same ApplyListBean type as getApplyProject but sends no keyword, only the two
     * paging values.
     */
    @Override
    public Observable<BaseResponse<ApplyListBean>> queryApplyExcavatorProjectPage(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).queryApplyExcavatorProjectPage(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse> getAddApplyProject(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAddApplyProject(body);
    }

    @Override
    public Observable<BaseResponse> addApplyExcavatorProject(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).addApplyExcavatorProject(body);
    }

    /**
     * getAddCompany and getJoinCompany both resolve to CreateCompanyBean, so a subscriber can
     * treat both results alike even though they reach different service methods.
     */
    @Override
    public Observable<BaseResponse<CreateCompanyBean>> getAddCompany(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAddCompany(body);
    }

    @Override
    public Observable<BaseResponse<CreateCompanyBean>> getJoinCompany(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getJoinCompany(body);
    }

    /**
     * Unlike the other company calls, this one is typed to LoginBean rather than
     * CreateCompanyBean.
     */
    @Override
    public Observable<BaseResponse<LoginBean>> getChangeCompany(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getChangeCompany(id);
    }

    /**
     * getCarLicence and getAliCarLicence take the same kind of body and differ only in the service
     * method they reach; neither returns a typed payload.
     */
    @Override
    public Observable<BaseResponse> getCarLicence(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCarLicence(body);
    }

    @Override
    public Observable<BaseResponse> getAliCarLicence(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAliCarLicence(body);
    }

    /**
     * checkIsScan and getQueryCheckCarPlateNo share the OcrBean result type; one is fed by a body,
     * the other by a plate string plus an id.
     */
    @Override
    public Observable<BaseResponse<OcrBean>> checkIsScan(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).checkIsScan(body);
    }

    @Override
    public Observable<BaseResponse> getClockIn(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getClockIn(body);
    }

    /**
     * The list sits inside BaseResponse and is passed on untouched, so an empty list and a missing
     * list both reach the subscriber as sent; callers must handle either.
     */
    @Override
    public Observable<BaseResponse<List<ProjectParamBean>>> getQueryProjectConfigList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQueryProjectConfigList(body);
    }

    @Override
    public Observable<BaseResponse> setAddProjectConfig(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).setAddProjectConfig(body);
    }

    @Override
    public Observable<BaseResponse> getUpdateProjectConfig(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUpdateProjectConfig(body);
    }

    /**
     * The element type is the WasteDumpListBean nested in ScreenOrderBean, the same class that
     * getScreenOrder returns.
     */
    @Override
    public Observable<BaseResponse<List<ScreenOrderBean.WasteDumpListBean>>> getQueryWasteDumpList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQueryWasteDumpList(body);
    }

    @Override
    public Observable<BaseResponse> getUpdateWasteDump(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUpdateWasteDump(body);
    }

    @Override
    public Observable<BaseResponse> setAddWasteDump(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).setAddWasteDump(body);
    }

    @Override
    public Observable<BaseResponse> getDelProjectConfig(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getDelProjectConfig(body);
    }

    @Override
    public Observable<BaseResponse> getDeleteWasteDump(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getDeleteWasteDump(body);
    }

    /**
     * Returns ScreenOrderBean like getScreenOrder and likewise takes only an id string.
     */
    @Override
    public Observable<BaseResponse<ScreenOrderBean>> getQueryWordOrderProjectConfig(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQueryWordOrderProjectConfig(id);
    }

    /**
     * The add, update and delete work-order calls all send a body and get back an untyped
     * BaseResponse; the caller alone decides which fields each body carries.
     */
    @Override
    public Observable<BaseResponse> getAddWorkOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAddWorkOrder(body);
    }

    @Override
    public Observable<BaseResponse> getUpdateWorkOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUpdateWorkOrder(body);
    }

    @Override
    public Observable<BaseResponse> getDeleteWorkOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getDeleteWorkOrder(body);
    }

    @Override
    public Observable<BaseResponse> getRePrint(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getRePrint(body);
    }


    /**
     * Takes no arguments, so nothing in this method narrows the query.
     */
    @Override
    public Observable<BaseResponse<List<MesBean>>> getMsgGroupTotal() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getMsgGroupTotal();
    }

    @Override
    public Observable<BaseResponse<MesTypeBean>> getQueryMsg(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQueryMsg(body);
    }


    /**
     * getRead and getReadAll each forward a body and return an untyped response; this model keeps
     * no read state of its own.
     */
    @Override
    public Observable<BaseResponse> getRead(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getRead(body);
    }


    @Override
    public Observable<BaseResponse> getReadAll(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getReadAll(body);
    }

    /**
     * Like getMsgGroupTotal, it sends no arguments from this layer.
     */
    @Override
    public Observable<BaseResponse<MesTotalBean>> getMesNum() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getMesNum();
    }

    @Override
    public Observable<BaseResponse> getReviewWorkOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getReviewWorkOrder(body);
    }

    @Override
    public Observable<BaseResponse> getAddProjectReview(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAddProjectReview(body);
    }

    /**
     * Both parameters are Strings, so swapping driver and id still compiles but sends the wrong
     * values; keep the order matching the service method.
     */
    @Override
    public Observable<BaseResponse<DriverInfoBean>> getDriverInfo(String driver, String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getDriverInfo(driver, id);
    }

    @Override
    public Observable<BaseResponse<OcrBean>> getQueryCheckCarPlateNo(String carPlate, String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQueryCheckCarPlateNo(carPlate, id);
    }

    /**
     * No result is cached here, so each subscription asks the service again for a fresh
     * CarPassStateBean.
     */
    @Override
    public Observable<BaseResponse<CarPassStateBean>> getNormalRelease(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getNormalRelease(id);
    }

    @Override
    public Observable<BaseResponse> getDriverUnableOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getDriverUnableOrder(body);
    }

    @Override
    public Observable<BaseResponse> getDriverRefreshStatus(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getDriverRefreshStatus(body);
    }

    @Override
    public Observable<BaseResponse> getProjectOpenDriver(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getProjectOpenDriver(id);
    }

    /**
     * This layer does not compare versions; it forwards appVersion, platformType and the int type,
     * and returns whatever UpdateAppBean the service sends.
     */
    @Override
    public Observable<BaseResponse<UpdateAppBean>> getIsUpdate(String appVersion, String platformType, int type) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getIsUpdate(appVersion, platformType, type);
    }

    /**
     * The start and end strings are not parsed or range-checked here, so an end before start
     * reaches the service unchanged.
     */
    @Override
    public Observable<BaseResponse<WorkOrderNumBean>> getTopWorkOrderInfo(String start, String end, String id, String group) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getTopWorkOrderInfo(start, end, id, group);
    }

    /**
     * Adds type and page after the same four leading arguments as getTopWorkOrderInfo, which must
     * keep that order.
     */
    @Override
    public Observable<BaseResponse<GroupStatisticsBean>> getGroupStatistics(String start, String end, String id, String group, String type, int page) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getGroupStatistics(start, end, id, group, type, page);
    }

    @Override
    public Observable<BaseResponse<PrintNumTimeBean>> getProjectConfig(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getProjectConfig(id);
    }

    @Override
    public Observable<BaseResponse> addSavePrintNumber(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).addSavePrintNumber(body);
    }

    /**
     * Returns a plain list of SignUserBean; projectUserAddList further down returns
     * SignUserListBean instead.
     */
    @Override
    public Observable<BaseResponse<List<SignUserBean>>> getProjectUserList(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getProjectUserList(id);
    }

    @Override
    public Observable<BaseResponse<List<BaseTreeBean>>> queryDictionaryList(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).queryDictionaryList(id);
    }

    @Override
    public Observable<BaseResponse> addProjectUser(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).addProjectUser(body);
    }

    @Override
    public Observable<BaseResponse> delProjectUser(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).delProjectUser(body);
    }

    @Override
    public Observable<BaseResponse<List<SignUserListBean>>> projectUserAddList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).projectUserAddList(body);
    }

    @Override
    public Observable<BaseResponse> getUserSchedule(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUserSchedule(body);
    }

    /**
     * All seven arguments are Strings passed by position, so a misordered call still compiles but
     * sends values to the wrong parameters.
     */
    @Override
    public Observable<BaseResponse<List<WorkOrderTitleBean>>> getWorkOrderList(String startDate, String endDate, String keyWord, String year, String status, String stage, String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getWorkOrderList(startDate, endDate, keyWord, year, status, stage, id);
    }

    @Override
    public Observable<BaseResponse<WorkExcavatorBean>> queryExcavatorProjectPage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).queryExcavatorProjectPage(body);
    }

    /**
     * getUserDefaultWorkIn and getUserDefaultWorkOut share DefaultWorkBean and differ only in the
     * service method they call.
     */
    @Override
    public Observable<BaseResponse<DefaultWorkBean>> getUserDefaultWorkIn(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUserDefaultWorkIn(id);
    }

    @Override
    public Observable<BaseResponse<DefaultWorkBean>> getUserDefaultWorkOut(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUserDefaultWorkOut(id);
    }

    /**
     * confirmWork and confirmOffWork each send a body and return no typed payload.
     */
    @Override
    public Observable<BaseResponse> confirmWork(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).confirmWork(body);
    }

    @Override
    public Observable<BaseResponse> confirmOffWork(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).confirmOffWork(body);
    }

    @Override
    public Observable<BaseResponse<ExcavatorHomeBean>> excavatorHome(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).excavatorHome(body);
    }

    @Override
    public Observable<BaseResponse> confirmLoadOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).confirmLoadOrder(body);
    }

    @Override
    public Observable<BaseResponse> addCompanyScanOcr(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).addCompanyScanOcr(body);
    }

    @Override
    public Observable<BaseResponse<ExcavatorManageListBean>> getQueryExcavatorLoadList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQueryExcavatorLoadList(body);
    }

    @Override
    public Observable<BaseResponse<ExcavatorProjectWaterBean>> getQueryExcavatorProjectList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQueryExcavatorProjectList(body);
    }

    /**
     * Takes no arguments and returns the list of ProjectAllBean as the server sent it.
     */
    @Override
    public Observable<BaseResponse<List<ProjectAllBean>>> getQueryProjectList() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQueryProjectList();
    }

    @Override
    public Observable<BaseResponse<ExcavatorDetailBean>> getQueryExcavatorDetailList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQueryExcavatorDetailList(body);
    }

    @Override
    public Observable<BaseResponse> getExcavatorEnable(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getExcavatorEnable(body);
    }

    @Override
    public Observable<BaseResponse<List<ExcavatorListBean>>> getQueryListExcavator(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQueryListExcavator(body);
    }

    @Override
    public Observable<BaseResponse> getAddExcavator(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAddExcavator(body);
    }

    @Override
    public Observable<BaseResponse> getUpdateExcavator(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUpdateExcavator(body);
    }

    @Override
    public Observable<BaseResponse<ExcavatorOrderDetailBean>> getExcavatorLoadDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getExcavatorLoadDetail(id);
    }

    @Override
    public Observable<BaseResponse> getUpdateCarPlateNo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUpdateCarPlateNo(body);
    }

    @Override
    public Observable<BaseResponse> getDisuseLoadOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getDisuseLoadOrder(body);
    }

    @Override
    public Observable<BaseResponse> getReviewLoadOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getReviewLoadOrder(body);
    }

    /**
     * Six String arguments are forwarded by position, so stageId, groupId, id, keyword, year and
     * userId must line up with the service signature.
     */
    @Override
    public Observable<BaseResponse<StageListBean>> getScheduleDetails(String stageId, String groupId, String id, String keyword, String year, String userId) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getScheduleDetails(stageId, groupId, id, keyword, year, userId);
    }

    @Override
    public Observable<BaseResponse> getUpdateWorkHours(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUpdateWorkHours(body);
    }

    @Override
    public Observable<BaseResponse> getAddExcavatorProjectReview(RequestBody body) {
        // Like the rest, this returns the Observable unsubscribed, so no request is sent until a
        // subscriber attaches.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getAddExcavatorProjectReview(body);
    }
}
