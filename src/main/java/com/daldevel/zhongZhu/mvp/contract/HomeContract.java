/*
 * Declares the contract between a home-area screen and its data layer for one MVP module. View
 * groups its callbacks in pairs: a success method that takes the parsed BaseResponse and an error
 * method that takes a NetError. Each has an empty default body, so an implementing screen
 * overrides only the results it handles. Model lists the request methods, each returning an RxJava
 * Observable of BaseResponse, with Retrofit annotations marking which arguments go as query values
 * and which as a whole request body. Most success callbacks take the same BaseResponse type that a
 * Model method emits, and that shared type is how the two halves line up.
 */
package com.daldevel.zhongZhu.mvp.contract;

import com.jess.arms.http.NetError;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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
import retrofit2.http.Query;

/**
 * Carries the Dagger module annotation, although the interface body itself declares only the
 * nested View and Model types and no provider or binding methods.
 */
@dagger.Module
public interface HomeContract {
    /**
     * Every method here is a default with an empty body, so a screen implementing View compiles
     * without overriding any of them, and a result it does not override is silently dropped. Names
     * pair up as onXSuccess and onXError.
     */
    interface View extends IView {
        /**
         * Receives the WorkOrderBean wrapped by the Observable that getOrderList returns.
         */
        default void onOrderListSuccess(BaseResponse<WorkOrderBean> bean) {
        }

        default void onOrderListError(NetError error) {
        }

        /**
         * Write-style callbacks like this one take a raw BaseResponse with no type argument, so
         * the screen gets no typed payload, only what BaseResponse itself exposes.
         */
        default void onAddWorkOrderSuccess(BaseResponse bean) {

        }

        default void onAddWorkOrderError(NetError error) {

        }

        default void onGroupStatisticsSuccess(BaseResponse<GroupStatisticsBean> bean) {

        }

        default void onGroupStatisticsError(NetError error) {
        }

        /**
         * This is the error half of the message-count pair. Its success counterpart,
         * onMesNumSuccess, is declared much further down, so find the pair by name rather than by
         * position when changing either.
         */
        default void onMesNumError(NetError error) {

        }

        default void onApplyProjectSuccess(BaseResponse<ApplyListBean> bean) {
        }

        default void onApplyProjectError(NetError error) {
        }

        default void onAddProjectReviewSuccess(BaseResponse bean) {
        }

        default void onAddProjectReviewError(NetError error) {
        }

        default void onWorkProjectSuccess(BaseResponse<WorkProjectListBean> bean) {
        }

        default void onWorkProjectError(NetError error) {
        }

        default void onAddApplyProjectSuccess(BaseResponse bean) {
        }

        default void onAddApplyProjectError(NetError error) {
        }

        default void onCarLicenceSuccess(BaseResponse bean) {
        }

        default void onCarLicenceError(NetError error) {
        }

        default void onDisuseLoadOrderSuccess(BaseResponse bean) {
        }

        default void onDisuseLoadOrderError(NetError error) {
        }

        default void onQueryExcavatorLoadListSuccess(BaseResponse<ExcavatorManageListBean> bean) {
        }

        default void onQueryExcavatorLoadListError(NetError error) {
        }

        default void onAddExcavatorSuccess(BaseResponse bean) {
        }

        default void onAddExcavatorError(NetError error) {
        }

        default void onQueryExcavatorProjectListSuccess(BaseResponse<ExcavatorProjectWaterBean> bean) {
        }

        default void onQueryExcavatorProjectListError(NetError error) {
        }

        default void onQueryExcavatorDetailListSuccess(BaseResponse<ExcavatorDetailBean> bean) {
        }

        default void onQueryExcavatorDetailListError(NetError error) {
        }

        default void onUpdateExcavatorSuccess(BaseResponse bean) {
        }

        default void onUpdateExcavatorError(NetError error) {
        }

        default void onProjectFinishSuccess(BaseResponse bean) {
        }

        default void onProjectFinishError(NetError error) {
        }

        default void onSignMainSuccess(BaseResponse<SignMainBean> bean) {
        }

        default void onSignMainError(NetError error) {
        }

        default void onAddProjectUserSuccess(BaseResponse bean) {
        }

        default void onAddProjectUserError(NetError error) {
        }

        default void onDelProjectUserSuccess(BaseResponse bean) {
        }

        default void onDelProjectUserError(NetError error) {
        }

        default void onExcavatorHomeSuccess(BaseResponse<ExcavatorHomeBean> bean) {
        }

        default void onExcavatorHomeError(NetError error) {
        }

        default void onClockInSuccess(BaseResponse bean) {
        }

        default void onClockInError(NetError error) {
        }

        default void onUserScheduleSuccess(BaseResponse bean) {
        }

        default void onUserScheduleError(NetError error) {
        }

        default void onScheduleDetailsSuccess(BaseResponse<StageListBean> bean) {
        }

        default void onScheduleDetailsError(NetError error) {
        }

        /**
         * The payload is a bare List inside BaseResponse, the same shape that getProjectUserList
         * emits, rather than a dedicated wrapper bean.
         */
        default void onProjectUserListSuccess(BaseResponse<List<SignUserBean>> bean) {
        }

        default void onProjectUserListError(NetError error) {
        }

        /**
         * Receives the List<SignUserListBean> from projectUserAddList. That element type differs
         * from the SignUserBean list delivered to onProjectUserListSuccess, so the two user lists
         * are not interchangeable.
         */
        default void onProjectUserAddListSuccess(BaseResponse<List<SignUserListBean>> bean) {
        }

        default void onProjectUserAddListError(NetError error) {
        }

        default void onConfirmWorkSuccess(BaseResponse bean) {
        }

        default void onConfirmWorkError(NetError error) {
        }

        default void onReviewWorkOrderSuccess(BaseResponse bean) {
        }

        default void onReviewWorkOrderError(NetError error) {
        }

        default void onQueryListExcavatorSuccess(BaseResponse<List<ExcavatorListBean>> bean) {
        }

        default void onQueryListExcavatorError(NetError error) {
        }

        /**
         * The element type is the nested WasteDumpListBean of ScreenOrderBean, the same type
         * getQueryWasteDumpList emits. Moving or renaming that nested class changes both this
         * signature and the Model signature.
         */
        default void onQueryWasteDumpListSuccess(BaseResponse<List<ScreenOrderBean.WasteDumpListBean>> bean) {
        }

        default void onQueryWasteDumpListError(NetError error) {
        }

        default void onAddWasteDumpSuccess(BaseResponse bean) {
        }

        default void onAddWasteDumpError(NetError error) {
        }

        default void onUpdateWasteDumpSuccess(BaseResponse bean) {
        }

        default void onUpdateWasteDumpError(NetError error) {
        }

        default void onDeleteWorkOrderSuccess(BaseResponse bean) {
        }

        default void onDeleteWorkOrderError(NetError error) {
        }

        default void onUpdateWorkOrderSuccess(BaseResponse bean) {
        }

        default void onUpdateWorkOrderError(NetError error) {
        }

        default void onUpdateWorkHoursSuccess(BaseResponse bean) {
        }

        default void onUpdateWorkHoursError(NetError error) {
        }

        default void onQueryDictionaryListSuccess(BaseResponse<List<BaseTreeBean>> bean) {
        }

        default void onQueryDictionaryListError(NetError error) {
        }

        default void onAddProjectConfigSuccess(BaseResponse bean) {
        }

        default void onAddProjectConfigError(NetError error) {
        }

        default void onQueryProjectConfigListSuccess(BaseResponse<List<ProjectParamBean>> bean) {
        }

        default void onQueryProjectConfigListError(NetError error) {
        }

        default void onDelProjectConfigSuccess(BaseResponse bean) {
        }

        default void onDelProjectConfigError(NetError error) {
        }

        default void onUpdateProjectConfigSuccess(BaseResponse bean) {
        }

        default void onUpdateProjectConfigError(NetError error) {
        }

        default void onQueryMsgSuccess(BaseResponse<MesTypeBean> bean) {
        }

        default void onQueryMsgError(NetError error) {
        }

        default void onTopWorkOrderInfoSuccess(BaseResponse<WorkOrderNumBean> bean) {
        }

        default void onTopWorkOrderInfoError(NetError error) {
        }

        /**
         * This is the success half of the message-count pair, whose error method sits near the top
         * of View. It receives the MesTotalBean from getMesNum, which takes no arguments.
         */
        default void onMesNumSuccess(BaseResponse<MesTotalBean> bean) {
        }


        default void onMsgGroupTotalSuccess(BaseResponse<List<MesBean>> bean) {
        }

        default void onMsgGroupTotalError(NetError error) {
        }

        default void onReadSuccess(BaseResponse bean) {
        }

        default void onReadError(NetError error) {
        }

        default void onReadAllSuccess(BaseResponse bean) {
        }

        default void onReadAllError(NetError error) {
        }

        default void onExcavatorEnableSuccess(BaseResponse bean) {
        }

        default void onExcavatorEnableError(NetError error) {
        }

        default void onIsUpdateSuccess(BaseResponse<UpdateAppBean> bean) {
        }

        default void onIsUpdateError(NetError error) {
        }

        default void onProjectOpenDriverSuccess(BaseResponse bean) {
        }

        default void onProjectOpenDriverError(NetError error) {
        }

        default void onProjectMainSuccess(BaseResponse<ProjectMainBean> bean) {
        }

        default void onProjectMainError(NetError error) {
        }

        default void onConfirmLoadOrderSuccess(BaseResponse bean) {
        }

        default void onConfirmLoadOrderError(NetError error) {
        }

        default void onExcavatorLoadDetailSuccess(BaseResponse<ExcavatorOrderDetailBean> bean) {
        }

        default void onExcavatorLoadDetailError(NetError error) {
        }

        default void onOrderDetailSuccess(BaseResponse<OrderDetailBean> bean) {
        }

        default void onOrderDetailError(NetError error) {
        }

        default void onReviewLoadOrderSuccess(BaseResponse bean) {
        }

        default void onReviewLoadOrderError(NetError error) {
        }

        default void onScreenOrderSuccess(BaseResponse<ScreenOrderBean> bean) {

        }

        default void onScreenOrderError(NetError error) {

        }

        default void onDriverInfoSuccess(BaseResponse<DriverInfoBean> bean) {
        }

        default void onDriverInfoError(NetError error) {
        }

        /**
         * Receives the CarPassStateBean from getNormalRelease, a request keyed by driverId alone.
         */
        default void onNormalReleaseSuccess(BaseResponse<CarPassStateBean> bean) {
        }

        default void onNormalReleaseError(NetError error) {
        }

        /**
         * Besides the response, it takes the plate number as a second argument, so the screen
         * learns which plate the result concerns without reading it from the OcrBean. Whoever
         * invokes it must supply that value.
         */
        default void onCheckIsScanSuccess(BaseResponse<OcrBean> bean, String carPlateNo) {

        }

        default void onCheckIsScanError(NetError error) {

        }

        default void onJoinCompanySuccess(BaseResponse<CreateCompanyBean> bean) {

        }

        default void onJoinCompanyError(NetError error) {

        }

        default void onAddCompanySuccess(BaseResponse<CreateCompanyBean> bean) {

        }

        default void onAddCompanyError(NetError error) {

        }

        default void onChangeCompanySuccess(BaseResponse<LoginBean> bean) {

        }

        default void onChangeCompanyError(NetError error) {

        }

        /**
         * The second argument is an int index passed alongside the OcrBean response, so the screen
         * can apply the result to a position it chose when it asked. getQueryCheckCarPlateNo takes
         * only plate and project, so the index never passes through the request itself.
         */
        default void onQueryCheckCarPlateNoSuccess(BaseResponse<OcrBean> bean, int index) {

        }

        default void onQueryCheckCarPlateNoError(NetError error) {

        }

        default void onScanOcrSuccess(BaseResponse bean) {

        }

        default void onScanOcrError(NetError error) {

        }


        /**
         * Like onQueryCheckCarPlateNoSuccess, it adds an int index. getUpdateCarPlateNo takes only
         * a request body, so the index has to be carried on the caller's side.
         */
        default void onUpdateCarPlateNoSuccess(BaseResponse bean, int index) {

        }

        default void onUpdateCarPlateNoError(NetError error) {

        }

        default void onSavePrintNumberSuccess(BaseResponse bean) {

        }

        default void onSavePrintNumberError(NetError error) {

        }


        default void onProjectConfigSuccess(BaseResponse<PrintNumTimeBean> bean) {

        }

        default void onProjectConfigError(NetError error) {

        }

        default void onDriverRefreshStatusSuccess(BaseResponse bean) {

        }

        default void onDriverRefreshStatusError(NetError error) {

        }

        /**
         * One pair serves both getUserDefaultWorkIn and getUserDefaultWorkOut, which emit the same
         * DefaultWorkBean type, so this signature cannot tell the two apart.
         */
        default void onDefaultWorkSuccess(BaseResponse<DefaultWorkBean> bean) {

        }

        default void onDefaultWorkError(NetError error) {

        }

        default void onAddExcavatorProjectReviewSuccess(BaseResponse bean) {
        }

        default void onAddExcavatorProjectReviewError(NetError error) {
        }

        default void onRePrintSuccess(BaseResponse bean) {
        }

        default void onRePrintError(NetError error) {
        }

        default void onDriverUnableOrderSuccess(BaseResponse bean) {
        }

        default void onDriverUnableOrderError(NetError error) {
        }

        default void onQueryProjectListSuccess(BaseResponse<List<ProjectAllBean>> bean) {
        }

        default void onQueryProjectListError(NetError error) {
        }

        default void onWorkExcavatorSuccess(BaseResponse<WorkExcavatorBean> bean) {
        }

        default void onWorkExcavatorError(NetError error) {
        }

        default void onWorkOrderTitleListSuccess(BaseResponse<List<WorkOrderTitleBean>> bean) {
        }

        default void onWorkOrderTitleListError(NetError error) {
        }
    }

    /**
     * Each method returns an RxJava 2 Observable wrapping BaseResponse. As an interface, Model
     * fixes only the request shape and result type and leaves scheduling and error mapping to its
     * implementation.
     */
    interface Model extends IModel {
        Observable<BaseResponse<WorkOrderBean>> getOrderList(@Body RequestBody body);

        Observable<BaseResponse> getAddWorkOrder(@Body RequestBody body);

        /**
         * Every filter here travels as a query value. When Retrofit reads these annotations, it
         * leaves out a query parameter whose String is null, while the primitive int index is
         * always sent.
         */
        Observable<BaseResponse<GroupStatisticsBean>> getGroupStatistics(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("projectId") String projectId, @Query("statistics") String statistics, @Query("naturalMonth") String naturalMonth, @Query("index") int index);

        /**
         * Takes no parameters, so nothing in this signature scopes the result.
         */
        Observable<BaseResponse<MesTotalBean>> getMesNum();

        /**
         * A paged query in which pageNum and pageSize are primitives, so a caller cannot omit
         * them. queryApplyExcavatorProjectPage uses the same pair and returns the same
         * ApplyListBean type, but without the name filter.
         */
        Observable<BaseResponse<ApplyListBean>> getApplyProject(@Query("name") String name, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        Observable<BaseResponse> getAddProjectReview(@Body RequestBody body);

        Observable<BaseResponse<WorkProjectListBean>> getWorkProject(@Body RequestBody body);

        Observable<BaseResponse> getAddApplyProject(@Body RequestBody body);

        Observable<BaseResponse> addApplyExcavatorProject(@Body RequestBody body);

        Observable<BaseResponse> getCarLicence(@Body RequestBody body);

        Observable<BaseResponse> getAddExcavator(@Body RequestBody body);

        Observable<BaseResponse> getDisuseLoadOrder(@Body RequestBody body);

        Observable<BaseResponse<ExcavatorManageListBean>> getQueryExcavatorLoadList(@Body RequestBody body);

        Observable<BaseResponse<ExcavatorProjectWaterBean>> getQueryExcavatorProjectList(@Body RequestBody body);

        Observable<BaseResponse<ExcavatorDetailBean>> getQueryExcavatorDetailList(@Body RequestBody body);

        Observable<BaseResponse> getUpdateExcavator(@Body RequestBody body);

        /**
         * Unlike most write calls here, this takes projectId as a query value rather than a
         * request body.
         */
        Observable<BaseResponse> getProjectFinish(@Query("projectId") String projectId);

        Observable<BaseResponse<SignMainBean>> getSignMain(@Query("projectId") String projectId);

        Observable<BaseResponse> addProjectUser(@Body RequestBody body);

        Observable<BaseResponse<List<SignUserListBean>>> projectUserAddList(@Body RequestBody body);

        Observable<BaseResponse> delProjectUser(@Body RequestBody body);

        Observable<BaseResponse<ExcavatorHomeBean>> excavatorHome(@Body RequestBody body);

        Observable<BaseResponse> getClockIn(@Body RequestBody body);

        Observable<BaseResponse> getUserSchedule(@Body RequestBody body);

        /**
         * The time arguments are plain Strings, so their format is set by whoever builds them, not
         * by this signature. The same startTime, endTime and naturalMonth trio also appears in
         * getGroupStatistics and getTopWorkOrderInfo.
         */
        Observable<BaseResponse<StageListBean>> getScheduleDetails(@Query("userId") String userId, @Query("excavatorId") String excavatorId, @Query("projectId") String projectId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("naturalMonth") String naturalMonth);

        Observable<BaseResponse<List<SignUserBean>>> getProjectUserList(@Query("projectId") String projectId);

        Observable<BaseResponse> confirmWork(@Body RequestBody body);

        Observable<BaseResponse> getReviewWorkOrder(@Body RequestBody body);

        Observable<BaseResponse<List<ExcavatorListBean>>> getQueryListExcavator(@Body RequestBody body);

        Observable<BaseResponse<List<ScreenOrderBean.WasteDumpListBean>>> getQueryWasteDumpList(@Body RequestBody body);

        Observable<BaseResponse> setAddWasteDump(@Body RequestBody body);

        Observable<BaseResponse> getDeleteWasteDump(@Body RequestBody body);

        Observable<BaseResponse> getDeleteWorkOrder(@Body RequestBody body);

        Observable<BaseResponse> getUpdateWorkOrder(@Body RequestBody body);

        Observable<BaseResponse> getUpdateWasteDump(@Body RequestBody body);

        Observable<BaseResponse> getUpdateWorkHours(@Body RequestBody body);

        /**
         * typeCode selects which dictionary comes back, as a List of BaseTreeBean, the payload of
         * onQueryDictionaryListSuccess.
         */
        Observable<BaseResponse<List<BaseTreeBean>>> queryDictionaryList(@Query("typeCode") String typeCode);

        Observable<BaseResponse> setAddProjectConfig(@Body RequestBody body);

        Observable<BaseResponse<List<ProjectParamBean>>> getQueryProjectConfigList(@Body RequestBody body);

        Observable<BaseResponse> getDelProjectConfig(@Body RequestBody body);

        Observable<BaseResponse> getUpdateProjectConfig(@Body RequestBody body);

        Observable<BaseResponse<WorkOrderNumBean>> getTopWorkOrderInfo(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("projectId") String projectId, @Query("naturalMonth") String naturalMonth);

        Observable<BaseResponse<MesTypeBean>> getQueryMsg(@Body RequestBody body);

        Observable<BaseResponse<List<MesBean>>> getMsgGroupTotal();

        Observable<BaseResponse> getRead(@Body RequestBody body);

        Observable<BaseResponse> getReadAll(@Body RequestBody body);

        Observable<BaseResponse> getExcavatorEnable(@Body RequestBody body);

        /**
         * version and appId are Strings that may be left out when null, but osType is an int and
         * is always sent. The UpdateAppBean reply matches onIsUpdateSuccess.
         */
        Observable<BaseResponse<UpdateAppBean>> getIsUpdate(@Query("version") String version, @Query("appId") String appId, @Query("osType") int osType);

        /**
         * Like getProjectFinish, this write call sends only a projectId query value.
         */
        Observable<BaseResponse> getProjectOpenDriver(@Query("projectId") String projectId);

        Observable<BaseResponse> confirmLoadOrder(@Body RequestBody body);

        Observable<BaseResponse<ProjectMainBean>> getProjectMain(@Query("projectId") String projectId);

        /**
         * The only project query without parameters here. Its List<ProjectAllBean> result matches
         * onQueryProjectListSuccess.
         */
        Observable<BaseResponse<List<ProjectAllBean>>> getQueryProjectList();

        Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Query("id") String id);

        Observable<BaseResponse<ScreenOrderBean>> getScreenOrder(@Query("projectId") String projectId);

        Observable<BaseResponse<ExcavatorOrderDetailBean>> getExcavatorLoadDetail(@Query("id") String id);

        Observable<BaseResponse> getReviewLoadOrder(@Body RequestBody body);

        Observable<BaseResponse<DriverInfoBean>> getDriverInfo(@Query("carPlateNo") String carPlateNo, @Query("projectId") String projectId);

        Observable<BaseResponse<CarPassStateBean>> getNormalRelease(@Query("driverId") String driverId);

        /**
         * Emits the same OcrBean type as getQueryCheckCarPlateNo, but builds its request from a
         * body instead of plate and project query values.
         */
        Observable<BaseResponse<OcrBean>> checkIsScan(@Body RequestBody body);

        /**
         * Emits WorkExcavatorBean, the payload type of onWorkExcavatorSuccess.
         */
        Observable<BaseResponse<WorkExcavatorBean>> queryExcavatorProjectPage(@Body RequestBody body);

        /**
         * Shares ApplyListBean with getApplyProject and takes the same paging pair, with no name
         * argument.
         */
        Observable<BaseResponse<ApplyListBean>> queryApplyExcavatorProjectPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        Observable<BaseResponse<CreateCompanyBean>> getJoinCompany(@Body RequestBody body);

        Observable<BaseResponse<CreateCompanyBean>> getAddCompany(@Body RequestBody body);

        /**
         * Takes only companyId and returns a LoginBean, which onChangeCompanySuccess receives.
         */
        Observable<BaseResponse<LoginBean>> getChangeCompany(@Query("companyId") String companyId);

        Observable<BaseResponse<OcrBean>> getQueryCheckCarPlateNo(@Query("carPlateNo") String carPlateNo, @Query("projectId") String projectId);

        Observable<BaseResponse> addCompanyScanOcr(@Body RequestBody body);

        Observable<BaseResponse> getAliCarLicence(@Body RequestBody body);

        /**
         * Emits the same ScreenOrderBean type as getScreenOrder for the same projectId query, so
         * both results fit onScreenOrderSuccess.
         */
        Observable<BaseResponse<ScreenOrderBean>> getQueryWordOrderProjectConfig(@Query("projectId") String projectId);

        Observable<BaseResponse> getUpdateCarPlateNo(@Body RequestBody body);

        Observable<BaseResponse> addSavePrintNumber(@Body RequestBody body);

        Observable<BaseResponse<PrintNumTimeBean>> getProjectConfig(@Query("projectId") String projectId);

        Observable<BaseResponse> confirmOffWork(@Body RequestBody body);

        Observable<BaseResponse> getDriverRefreshStatus(@Body RequestBody body);

        /**
         * getUserDefaultWorkIn and getUserDefaultWorkOut differ only in name; they share the
         * projectId parameter and the DefaultWorkBean result.
         */
        Observable<BaseResponse<DefaultWorkBean>> getUserDefaultWorkIn(@Query("projectId") String projectId);

        Observable<BaseResponse<DefaultWorkBean>> getUserDefaultWorkOut(@Query("projectId") String projectId);

        Observable<BaseResponse> getAddExcavatorProjectReview(@Body RequestBody body);

        Observable<BaseResponse> getRePrint(@Body RequestBody body);

        /**
         * This has the widest filter set in Model: group, plate, date range, project, statistics
         * and month, all as Strings that may be null. Its List<WorkOrderTitleBean> result matches
         * onWorkOrderTitleListSuccess.
         */
        Observable<BaseResponse<List<WorkOrderTitleBean>>> getWorkOrderList(@Query("groupId") String groupId, @Query("carPlateNo") String carPlateNo, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("projectId") String projectId, @Query("statistics") String statistics, @Query("naturalMonth") String naturalMonth);

        Observable<BaseResponse> getDriverUnableOrder(@Body RequestBody body);
    }
}
