/*
 * Serves as the network data source for user, company and project operations. Each method fetches
 * the Retrofit UserService proxy from the injected repository manager and returns that call's
 * Observable without transforming, caching or subscribing to it. Request bodies and query values
 * are built by the caller and forwarded unchanged. Every return type is a BaseResponse, so results
 * can be consumed by SubscriberHandler subclasses that split success codes from error codes.
 * Dagger injection keeps one instance per activity scope.
 */
package com.daldevel.zhongZhu.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.api.service.UserService;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorUserBean;
import com.daldevel.zhongZhu.mvp.model.entry.HomeMenuBean;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectListBean;
import com.daldevel.zhongZhu.mvp.model.entry.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {

    /**
     * Dagger calls this constructor, and the manager handed to BaseModel is what every method
     * below uses through mRepositoryManager.
     */
    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> verificationCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).verificationCode(phone);
    }

    @Override
    public Observable<BaseResponse> phoneLoginRegister(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).phoneLoginRegister(requestBean);
    }

    @Override
    public Observable<BaseResponse> passwordLoginRegister(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).passwordLoginRegister(requestBean);
    }

    @Override
    public Observable<BaseResponse> getPhoneNumLogin(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getPhoneNumLogin(requestBean);
    }

    /**
     * Unlike the other login and register calls, this one is typed, so the caller receives a
     * LoginBean in the response data.
     */
    @Override
    public Observable<BaseResponse<LoginBean>> completeRegisterInfo(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).completeRegisterInfo(requestBean);
    }

    @Override
    public Observable<BaseResponse> changePwd(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).changePwd(requestBean);
    }

    @Override
    public Observable<BaseResponse> getChangePwdByCode(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getChangePwdByCode(requestBean);
    }

    /**
     * The phone string is the only lookup value, and an empty or null value is forwarded to the
     * service unchanged.
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(String phone) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(phone);
    }

    @Override
    public Observable<BaseResponse> setEditInfo(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).setEditInfo(requestBean);
    }

    /**
     * status is an int forwarded as given; this model does not check its range or which list it
     * selects.
     */
    @Override
    public Observable<BaseResponse<List<CompanyManageBean>>> getManageOrFinanceList(int status, String companyId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getManageOrFinanceList(status, companyId);
    }

    @Override
    public Observable<BaseResponse> setCompanyAdmin(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).setCompanyAdmin(requestBean);
    }

    @Override
    public Observable<BaseResponse> setCompanyFinance(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).setCompanyFinance(requestBean);
    }

    @Override
    public Observable<BaseResponse> delFinance(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).delFinance(requestBean);
    }

    /**
     * The ProjectListBean result is a single object, unlike the List results of the admin queries
     * below.
     */
    @Override
    public Observable<BaseResponse<ProjectListBean>> queryProject(String keyword, String userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryProject(keyword, userId);
    }

    @Override
    public Observable<BaseResponse> addProjectAllocation(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).addProjectAllocation(requestBean);
    }

    @Override
    public Observable<BaseResponse> updateProjectAllocation(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateProjectAllocation(requestBean);
    }

    @Override
    public Observable<BaseResponse<List<HomeMenuBean>>> getQueryMenuTree(int type) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getQueryMenuTree(type);
    }

    @Override
    public Observable<BaseResponse> getDelUser() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getDelUser();
    }

    @Override
    public Observable<BaseResponse> getRemoveUser(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getRemoveUser(requestBean);
    }

    /**
     * Paging values travel as strings, so the caller must format pageNum and pageSize; no numeric
     * check or default applies here.
     */
    @Override
    public Observable<BaseResponse<List<ExcavatorUserBean>>> getQueryExcavatorAdmin(String pageNum, String pageSize, String userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getQueryExcavatorAdmin(pageNum, pageSize, userId);
    }

    @Override
    public Observable<BaseResponse> getAddOrUpdateExcavatorAdmin(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAddOrUpdateExcavatorAdmin(requestBean);
    }

    @Override
    public Observable<BaseResponse> getDeleteExcavatorAdmin(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getDeleteExcavatorAdmin(requestBean);
    }

    /**
     * The response is a raw BaseResponse, so any data returned is untyped and the caller must cast
     * it to use it.
     */
    @Override
    public Observable<BaseResponse> getTakePhotos(String userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getTakePhotos(userId);
    }

    /**
     * Shares the ExcavatorUserBean list type with the two admin queries but takes no paging or
     * user arguments.
     */
    @Override
    public Observable<BaseResponse<List<ExcavatorUserBean>>> getQueryReviewer() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getQueryReviewer();
    }

    @Override
    public Observable<BaseResponse> getDefaultAuditing(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getDefaultAuditing(requestBean);
    }

    /**
     * Takes the same argument order as getQueryExcavatorAdmin: pageNum, pageSize, then userId.
     * Swapping them still compiles because all three are strings.
     */
    @Override
    public Observable<BaseResponse<List<ExcavatorUserBean>>> getQueryDataAdmin(String pageNum, String pageSize, String userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getQueryDataAdmin(pageNum, pageSize, userId);
    }

    @Override
    public Observable<BaseResponse> getAddOrUpdateDataAdmin(RequestBody requestBean) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAddOrUpdateDataAdmin(requestBean);
    }

    @Override
    public Observable<BaseResponse> getDeleteDataAdmin(RequestBody requestBean) {
        // As with the other write calls, the request body's content type is whatever the caller
        // set when building it.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getDeleteDataAdmin(requestBean);
    }


}
