/*
 * Connects one view to its model for a long list of remote calls, one public method per call. Each
 * method takes a request object from mModel, builds an anonymous SubscriberHandler around the
 * shared mErrorHandler, and hands both to sendRequest. The handler forwards a failure to the
 * view's matching error callback with the NetError, and a reply to the matching success callback
 * with the whole BaseResponse, without inspecting it. Most String inputs go through
 * transitionRequest before reaching the model. The state the methods share is the injected
 * RxErrorHandler and the mModel and mRootView held by BasePresenter.
 */
package com.daldevel.zhongZhu.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.NetError;
import com.jess.arms.mvp.BasePresenter;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.SubscriberHandler;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorUserBean;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectListBean;
import com.daldevel.zhongZhu.mvp.model.entry.UserInfoBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The model and view go up to BasePresenter, and every request method reads them back as mModel
 * and mRootView.
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    /**
     * Filled by field injection after the Dagger constructor returns, through
     * UserPresenter_MembersInjector. Each request method reads it when it builds its
     * SubscriberHandler, so a request issued before injection finishes passes a null handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Dagger's entry point: the handler is not a parameter here, so mErrorHandler stays null until
     * the members injector runs.
     */
    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    /**
     * For building the presenter without Dagger: the handler is set here, so requests can be sent
     * as soon as this returns.
     */
    public UserPresenter(UserContract.Model model, UserContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    /**
     * Passes param to the model as given, without transitionRequest, unlike most methods below.
     */
    public void verificationCodePhone(String param) {
        sendRequest(mModel.verificationCode(param), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError error) {
                // This method checks mRootView for null before each callback, so a reply that
                // arrives after the view is gone is dropped here.
                if (mRootView != null) {
                    mRootView.onVerificationCodeError(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mRootView != null) {
                    mRootView.onVerificationCodeSuccess(baseResponse);
                }
            }
        });
    }

    public void getPhoneLoginRegister(String phone) {
        // The phone string goes through transitionRequest to the model's passwordLoginRegister
        // call, and results go to the phone-login-register callbacks.
        sendRequest(mModel.passwordLoginRegister(transitionRequest(phone)), new SubscriberHandler<BaseResponse>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {
                // From here on the callbacks use mRootView without a null check, so they rely on
                // the view still being attached when the reply comes back.
                mRootView.onPhoneLoginRegisterError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onPhoneLoginRegisterSuccess(baseResponse);
            }
        });
    }

    public void getPhoneNumLogin(String param) {
        sendRequest(mModel.getPhoneNumLogin(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onPhoneNumLoginError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {

                mRootView.onPhoneNumLoginSuccess(baseResponse);
            }
        });
    }

    public void getCompleteRegisterInfo(String param) {
        // The success type is BaseResponse<LoginBean>, so the view gets the login payload still
        // wrapped in its response.
        sendRequest(mModel.completeRegisterInfo(transitionRequest(param)), new SubscriberHandler<BaseResponse<LoginBean>>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {

                mRootView.onCompleteRegisterInfoError(error);
            }

            @Override
            public void onSuccess(BaseResponse<LoginBean> baseResponse) {
                mRootView.onCompleteRegisterInfoSuccess(baseResponse);
            }
        });
    }

    public void getPasswordLoginRegister(String param) {
        // Sends the converted param to the model's phoneLoginRegister call and reports to the
        // password-login-register callbacks; this is the reverse of the pairing in
        // getPhoneLoginRegister.
        sendRequest(mModel.phoneLoginRegister(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {

                mRootView.onPasswordLoginRegisterError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onPasswordLoginRegisterSuccess(baseResponse);
            }
        });
    }

    public void getChangePwd(String param) {
        sendRequest(mModel.changePwd(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {

                mRootView.onChangePwdError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onChangePwdSuccess(baseResponse);
            }
        });
    }

    public void getChangePwdByCode(String param) {
        // Same shape as getChangePwd, but it uses the model's getChangePwdByCode call and the
        // by-code callbacks.
        sendRequest(mModel.getChangePwdByCode(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {

                mRootView.onChangePwdByCodeError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onChangePwdByCodeSuccess(baseResponse);
            }
        });
    }

    public void getUserInfo(String param) {
        // Passes param to the model as given; the reply is typed as BaseResponse<UserInfoBean>.
        sendRequest(mModel.getUserInfo(param), new SubscriberHandler<BaseResponse<UserInfoBean>>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {

                mRootView.onUserInfoError(error);
            }

            @Override
            public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                mRootView.onUserInfoSuccess(baseResponse);
            }
        });
    }

    public void setEditInfo(String param) {
        // The converted param goes to setEditInfo, and only the response status reaches the view.
        sendRequest(mModel.setEditInfo(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {

                mRootView.onEditInfoError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onEditInfoSuccess(baseResponse);
            }
        });
    }

    public void getManageOrFinanceList(int userType, String companyId) {
        // Sends the numeric userType and the company id as separate arguments, with no
        // transitionRequest. The list of CompanyManageBean reaches the view still inside its
        // response.
        sendRequest(mModel.getManageOrFinanceList(userType, companyId), new SubscriberHandler<BaseResponse<List<CompanyManageBean>>>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {

                mRootView.onManageOrFinanceListError(error);
            }

            @Override
            public void onSuccess(BaseResponse<List<CompanyManageBean>> baseResponse) {
                mRootView.onManageOrFinanceListSuccess(baseResponse);
            }
        });
    }

    public void setCompanyAdmin(String param) {
        // setCompanyAdmin and setCompanyFinance below differ only in the model call and view
        // callbacks they use.
        sendRequest(mModel.setCompanyAdmin(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {

                mRootView.onCompanyAdminError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onCompanyAdminSuccess(baseResponse);
            }
        });
    }

    public void setCompanyFinance(String param) {
        sendRequest(mModel.setCompanyFinance(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onCompanyFinanceError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onCompanyFinanceSuccess(baseResponse);
            }
        });
    }

    public void delFinance(String param) {
        // Removal goes through the same converted-param path as the set calls above.
        sendRequest(mModel.delFinance(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {

                mRootView.onDelFinanceError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onDelFinanceSuccess(baseResponse);
            }
        });
    }

    public void queryProject(String companyId, String parentProjectId) {
        // Both ids go to the model as given, and the reply is typed as
        // BaseResponse<ProjectListBean>.
        sendRequest(mModel.queryProject(companyId, parentProjectId), new SubscriberHandler<BaseResponse<ProjectListBean>>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onQueryProjectError(error);
            }

            @Override
            public void onSuccess(BaseResponse<ProjectListBean> baseResponse) {
                mRootView.onQueryProjectSuccess(baseResponse);
            }
        });
    }

    public void addProjectAllocation(String param) {
        // Add and update below share one shape: the converted param goes out, and the matching
        // allocation callback gets the response.
        sendRequest(mModel.addProjectAllocation(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onAddProjectAllocationError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onAddProjectAllocationSuccess(baseResponse);
            }
        });
    }

    public void updateProjectAllocation(String param) {
        sendRequest(mModel.updateProjectAllocation(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onUpdateProjectAllocationError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onUpdateProjectAllocationSuccess(baseResponse);
            }
        });
    }

    public void getQueryMenuTree() {
        // Takes no input and always passes the fixed argument 2 to the model's getQueryMenuTree.
        sendRequest(mModel.getQueryMenuTree(2), new SubscriberHandler<BaseResponse>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onQueryMenuTreeError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onQueryMenuTreeSuccess(baseResponse);
            }
        });
    }

    public void getDelUser() {
        // The model call gets no arguments from here, so the caller chooses nothing about the
        // request.
        sendRequest(mModel.getDelUser(), new SubscriberHandler<BaseResponse>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onDelUserError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onDelUserSuccess(baseResponse);
            }
        });
    }

    public void getRemoveUser(String param) {
        // The converted param goes to the model's getRemoveUser call; this one takes input, unlike
        // getDelUser above.
        sendRequest(mModel.getRemoveUser(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onRemoveUserError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onRemoveUserSuccess(baseResponse);
            }
        });
    }

    public void getQueryExcavatorAdmin(String companyId, String value, String name) {
        // The model takes companyId, value, name in this order. getQueryDataAdmin puts value
        // first, so keep each call's own order when changing either.
        sendRequest(mModel.getQueryExcavatorAdmin(companyId, value, name), new SubscriberHandler<BaseResponse<List<ExcavatorUserBean>>>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onQueryExcavatorAdminError(error);
            }

            @Override
            public void onSuccess(BaseResponse<List<ExcavatorUserBean>> baseResponse) {
                mRootView.onQueryExcavatorAdminSuccess(baseResponse);
            }
        });
    }

    public void getAddOrUpdateExcavatorAdmin(String param) {
        // Add-or-update and delete for this admin list send a converted param and return only the
        // response status.
        sendRequest(mModel.getAddOrUpdateExcavatorAdmin(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onAddOrUpdateExcavatorAdminError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onAddOrUpdateExcavatorAdminSuccess(baseResponse);
            }
        });
    }

    public void getDeleteExcavatorAdmin(String param) {
        sendRequest(mModel.getDeleteExcavatorAdmin(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onDeleteExcavatorAdminError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onDeleteExcavatorAdminSuccess(baseResponse);
            }


        });
    }

    /**
     * The param goes to the model as given. state is not sent; the success callback captures it
     * and hands it back, so the view can match the reply to the call it made.
     */
    public void getTakePhotos(String param, double state) {
        sendRequest(mModel.getTakePhotos(param), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onTakePhotosError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Only the success path returns state, so the error callback cannot tell which
                // call failed.
                mRootView.onTakePhotosSuccess(baseResponse, state);
            }
        });
    }

    public void getQueryReviewer() {
        // No arguments; the reply list has the same ExcavatorUserBean type as
        // getQueryExcavatorAdmin.
        sendRequest(mModel.getQueryReviewer(), new SubscriberHandler<BaseResponse<List<ExcavatorUserBean>>>(mErrorHandler) {


            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onQueryReviewerError(error);
            }

            @Override
            public void onSuccess(BaseResponse<List<ExcavatorUserBean>> baseResponse) {
                mRootView.onQueryReviewerSuccess(baseResponse);

            }
        });
    }

    public void getDefaultAuditing(String param) {
        // The converted param goes to getDefaultAuditing, and only the response status reaches the
        // view.
        sendRequest(mModel.getDefaultAuditing(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onDefaultAuditingError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onDefaultAuditingSuccess(baseResponse);
            }
        });
    }

    public void getAddOrUpdateDataAdmin(String param) {
        // Add-or-update and delete for the data admins mirror the excavator-admin pair above, with
        // their own model calls and callbacks.
        sendRequest(mModel.getAddOrUpdateDataAdmin(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onAddOrUpdateDataAdminError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onAddOrUpdateDataAdminSuccess(baseResponse);
            }
        });
    }

    public void getDeleteDataAdmin(String param) {
        sendRequest(mModel.getDeleteDataAdmin(transitionRequest(param)), new SubscriberHandler<BaseResponse>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onDeleteDataAdminError(error);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mRootView.onDeleteDataAdminSuccess(baseResponse);
            }
        });
    }

    public void getQueryDataAdmin(String value, String companyId, String name) {
        // The argument order here is value, companyId, name, which is not the order
        // getQueryExcavatorAdmin uses.
        sendRequest(mModel.getQueryDataAdmin(value, companyId, name), new SubscriberHandler<BaseResponse<List<ExcavatorUserBean>>>(mErrorHandler) {

            @Override
            public void onErrorMsg(NetError error) {
                mRootView.onQueryDataAdminError(error);
            }

            @Override
            public void onSuccess(BaseResponse<List<ExcavatorUserBean>> baseResponse) {

                mRootView.onQueryDataAdminSuccess(baseResponse);
            }
        });

    }
}
