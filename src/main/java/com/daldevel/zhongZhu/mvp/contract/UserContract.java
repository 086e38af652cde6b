/*
 * Defines both halves of a user-related contract. View is a set of callbacks, each with an empty
 * default body. Model is a set of calls that each return an RxJava Observable of BaseResponse.
 * Most operations appear on both sides, as a Model call and a Success/Error pair in View. The
 * Success parameter type follows the Model's return type: getUserInfo yields
 * BaseResponse<UserInfoBean>, and onUserInfoSuccess accepts that same type. Every Error callback
 * takes a NetError. Model receives its input either as query values or as an okhttp RequestBody.
 */
package com.daldevel.zhongZhu.mvp.contract;

import com.jess.arms.http.NetError;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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
import retrofit2.http.Query;

/**
 * The outer interface carries Dagger's Module annotation but declares no provider methods of its
 * own; all its content is the two nested interfaces.
 */
@dagger.Module
public interface UserContract {
    /**
     * Because every callback has an empty default body, an implementer overrides only the pairs it
     * cares about, and any other result is silently ignored.
     */
    interface View extends IView {

        /**
         * Besides the response, this callback takes a separate double. getTakePhotos emits only a
         * BaseResponse, so whoever invokes the callback must supply the double.
         */
        default void onTakePhotosSuccess(BaseResponse response, double comprehensive) {

        }


        default void onTakePhotosError(NetError e) {

        }


        default void onPasswordLoginRegisterSuccess(BaseResponse response) {

        }


        default void onPasswordLoginRegisterError(NetError e) {

        }


        default void onPhoneLoginRegisterSuccess(BaseResponse response) {

        }

        default void onPhoneLoginRegisterError(NetError e) {

        }


        /**
         * Typed with the same CompanyManageBean list that getManageOrFinanceList emits, so the
         * element type is known without a cast.
         */
        default void onManageOrFinanceListSuccess(BaseResponse<List<CompanyManageBean>> response) {

        }


        default void onManageOrFinanceListError(NetError e) {

        }

        /**
         * Receives BaseResponse<LoginBean>, the type that completeRegisterInfo emits.
         */
        default void onCompleteRegisterInfoSuccess(BaseResponse<LoginBean> response) {

        }


        default void onCompleteRegisterInfoError(NetError e) {

        }


        default void onVerificationCodeSuccess(BaseResponse response) {

        }


        default void onVerificationCodeError(NetError e) {

        }

        default void onChangePwdByCodeSuccess(BaseResponse response) {

        }


        default void onChangePwdByCodeError(NetError e) {

        }


        default void onUserInfoSuccess(BaseResponse<UserInfoBean> response) {

        }


        default void onUserInfoError(NetError e) {

        }


        default void onPhoneNumLoginSuccess(BaseResponse response) {

        }


        default void onPhoneNumLoginError(NetError e) {

        }


        default void onChangePwdSuccess(BaseResponse response) {

        }


        default void onChangePwdError(NetError e) {

        }


        default void onEditInfoSuccess(BaseResponse response) {

        }


        default void onEditInfoError(NetError e) {

        }


        default void onCompanyAdminSuccess(BaseResponse response) {

        }

        default void onCompanyAdminError(NetError e) {

        }

        default void onCompanyFinanceSuccess(BaseResponse response) {

        }

        default void onCompanyFinanceError(NetError e) {

        }


        /**
         * Takes an untyped BaseResponse, matching getAddOrUpdateDataAdmin. The remove, auditing
         * and data-admin delete callbacks below whose parameter is named raw also pair with
         * untyped Model results.
         */
        default void onAddOrUpdateDataAdminSuccess(BaseResponse raw) {

        }


        default void onAddOrUpdateDataAdminError(NetError e) {

        }

        /**
         * The data-admin and excavator-admin queries both deliver lists of ExcavatorUserBean, as
         * getQueryDataAdmin and getQueryExcavatorAdmin declare.
         */
        default void onQueryDataAdminSuccess(BaseResponse<List<ExcavatorUserBean>> response) {

        }


        default void onQueryDataAdminError(NetError e) {

        }


        default void onQueryExcavatorAdminSuccess(BaseResponse<List<ExcavatorUserBean>> response) {

        }


        default void onQueryExcavatorAdminError(NetError e) {

        }


        default void onRemoveUserSuccess(BaseResponse raw) {

        }


        default void onRemoveUserError(NetError e) {

        }


        default void onDefaultAuditingSuccess(BaseResponse raw) {

        }


        default void onDefaultAuditingError(NetError e) {

        }


        default void onAddOrUpdateExcavatorAdminSuccess(BaseResponse raw) {

        }


        default void onAddOrUpdateExcavatorAdminError(NetError e) {

        }


        default void onDeleteExcavatorAdminSuccess(BaseResponse<List<ExcavatorUserBean>> response) {

        }


        default void onDeleteExcavatorAdminError(NetError e) {

        }


        default void onDeleteDataAdminSuccess(BaseResponse raw) {

        }


        default void onDeleteDataAdminError(NetError e) {

        }
        /**
         * Pairs with getDelUser, which sends no parameters at all.
         */
        default void onDelUserSuccess(BaseResponse response) {

        }

        default void onDelUserError(NetError e) {

        }
        default void onDelFinanceSuccess(BaseResponse response) {

        }

        default void onDelFinanceError(NetError e) {

        }

        /**
         * Receives a single ProjectListBean rather than a list, as queryProject emits.
         */
        default void onQueryProjectSuccess(BaseResponse<ProjectListBean> response) {

        }

        default void onQueryProjectError(NetError e) {

        }

        default void onUpdateProjectAllocationSuccess(BaseResponse response) {

        }

        default void onUpdateProjectAllocationError(NetError e) {

        }


        /**
         * Menu entries arrive as a HomeMenuBean list from getQueryMenuTree, which selects them by
         * its int appType.
         */
        default void onQueryMenuTreeSuccess(BaseResponse<List<HomeMenuBean>> response) {

        }

        default void onQueryMenuTreeError(NetError e) {

        }

        default void onQueryReviewerSuccess(BaseResponse<List<ExcavatorUserBean>> response) {

        }

        default void onQueryReviewerError(NetError e) {

        }

        default void onAddProjectAllocationSuccess(BaseResponse response) {

        }

        default void onAddProjectAllocationError(NetError e) {

        }
    }

    /**
     * Each method returns an Observable instead of a value. The parameter annotations name the
     * query keys or mark the request body, in Retrofit's style.
     */
    interface Model extends IModel {

        Observable<BaseResponse> getTakePhotos(@Query("type") String type);

        Observable<BaseResponse<LoginBean>> completeRegisterInfo(@Body RequestBody body);

        Observable<BaseResponse> passwordLoginRegister(@Body RequestBody body);

        /**
         * Here roleType is an int, but getQueryExcavatorAdmin and getQueryDataAdmin take it as a
         * String, so callers pass different types for the same key.
         */
        Observable<BaseResponse<List<CompanyManageBean>>> getManageOrFinanceList(@Query("roleType") int roleType, @Query("search") String search);

        Observable<BaseResponse> phoneLoginRegister(@Body RequestBody body);

        /**
         * Sends only the mobile number as a query value; the untyped result matches
         * onVerificationCodeSuccess.
         */
        Observable<BaseResponse> verificationCode(@Query("mobile") String mobile);

        /**
         * userId travels as a String query value.
         */
        Observable<BaseResponse<UserInfoBean>> getUserInfo(@Query("userId") String userId);

        Observable<BaseResponse> getPhoneNumLogin(@Body RequestBody body);

        Observable<BaseResponse> getChangePwdByCode(@Body RequestBody body);

        Observable<BaseResponse> changePwd(@Body RequestBody body);

        Observable<BaseResponse> setEditInfo(@Body RequestBody body);

        Observable<BaseResponse> setCompanyAdmin(@Body RequestBody body);

        Observable<BaseResponse> setCompanyFinance(@Body RequestBody body);

        Observable<BaseResponse> getDelUser();

        Observable<BaseResponse> getAddOrUpdateDataAdmin(@Body RequestBody body);

        /**
         * Both admin queries take the same three String query values: roleType, search and userId.
         */
        Observable<BaseResponse<List<ExcavatorUserBean>>> getQueryExcavatorAdmin(@Query("roleType") String roleType, @Query("search") String search,
                                                                                 @Query("userId") String userId);
        Observable<BaseResponse<List<ExcavatorUserBean>>> getQueryDataAdmin(@Query("roleType")String roleType,@Query("search") String search,
                                                                            @Query("userId") String userId);



        Observable<BaseResponse> getRemoveUser(@Body RequestBody body);

        Observable<BaseResponse> getDefaultAuditing(@Body RequestBody body);

        Observable<BaseResponse> getAddOrUpdateExcavatorAdmin(@Body RequestBody body);

        Observable<BaseResponse> getDeleteExcavatorAdmin(@Body RequestBody body);

        Observable<BaseResponse> getDeleteDataAdmin(@Body RequestBody body);

        Observable<BaseResponse> delFinance(@Body RequestBody body);

        /**
         * Both name and status are String query values.
         */
        Observable<BaseResponse<ProjectListBean>> queryProject(@Query("name")String name, @Query("status") String status);

        Observable<BaseResponse> updateProjectAllocation(@Body RequestBody body);

        Observable<BaseResponse<List<HomeMenuBean>>> getQueryMenuTree(@Query("appType") int appType);

        /**
         * Takes no parameters and returns the same ExcavatorUserBean list type as the admin
         * queries; onQueryReviewerSuccess receives it.
         */
        Observable<BaseResponse<List<ExcavatorUserBean>>> getQueryReviewer();

        Observable<BaseResponse> addProjectAllocation(@Body RequestBody body);
    }
}
