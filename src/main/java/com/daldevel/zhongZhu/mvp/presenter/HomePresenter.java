/*
 * Connects one activity's view to its model for a long list of network operations, and passes each
 * outcome back to the view without changing it. Every request method follows one pattern: it asks
 * mModel for a call, and many first pass a string payload through transitionRequest. It then hands
 * that call to sendRequest together with an anonymous SubscriberHandler built on the shared
 * mErrorHandler. The handler's onErrorMsg passes the NetError to a view method ending in Error,
 * and onSuccess passes the whole BaseResponse to a matching Success method. The methods share only
 * mModel, mRootView and mErrorHandler, so no call order is needed between them, but several
 * methods report through the same view callbacks.
 */
package com.daldevel.zhongZhu.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.NetError;
import com.jess.arms.mvp.BasePresenter;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.SubscriberHandler;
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

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;


/**
 * The Dagger scope annotation makes the activity-level component supply one shared presenter, tied
 * to the same activity as the view and model it is given.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Every SubscriberHandler created below receives this handler. With the injected constructor,
     * Dagger fills this field only after the constructor body returns, so it is null during
     * construction. The handlers read it later, when a request method runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * This is the constructor Dagger calls. It passes model and view to the base class, which
     * later exposes them as mModel and mRootView, and leaves mErrorHandler to field injection.
     */
    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds a presenter outside Dagger injection. It sets the error handler directly, so a
     * request made right after construction already gives its SubscriberHandler a non-null handler
     * reference.
     */
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView, RxErrorHandler mErrorHandler) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
    }

    /**
     * Loads the work project list: mes goes through transitionRequest before reaching the model,
     * and the WorkProjectListBean response is passed unchanged to the view.
     */
    public void queryProject(String mes) {
        sendRequest(mModel.getWorkProject(transitionRequest(mes)), new SubscriberHandler<BaseResponse<WorkProjectListBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                // On failure the NetError goes straight to the view, and the presenter adds no
                // retry, fallback or local state. queryExcavatorProjectPage, getUserDefaultWorkIn
                // and getUserDefaultWorkOut use this same error callback.
                mRootView.onWorkProjectError(e);
            }

            @Override
            public void onSuccess(BaseResponse<WorkProjectListBean> response) {
                // The view gets the whole BaseResponse wrapper, not only its payload, so any check
                // on the response's status is the view's job.
                mRootView.onWorkProjectSuccess(response);
            }
        });

    }


    /**
     * Unlike the methods that take a string payload, this one hands the project id to the model as
     * is, without transitionRequest.
     */
    public void getProjectMain(String projectId) {
        sendRequest(mModel.getProjectMain(projectId), new SubscriberHandler<BaseResponse<ProjectMainBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onProjectMainError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ProjectMainBean> response) {
                // Only this method reaches onProjectMainSuccess, so the view can treat that
                // callback as a ProjectMainBean result for the id requested here.
                mRootView.onProjectMainSuccess(response);
            }
        });
    }

    /**
     * Same id-only shape as getProjectMain, with SignMainBean as the payload type and its own pair
     * of sign-main callbacks.
     */
    public void getSignMain(String projectId) {
        sendRequest(mModel.getSignMain(projectId), new SubscriberHandler<BaseResponse<SignMainBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onSignMainError(e);
            }

            @Override
            public void onSuccess(BaseResponse<SignMainBean> response) {
                mRootView.onSignMainSuccess(response);
            }
        });
    }

    /**
     * The handler uses the raw BaseResponse type, so the success callback gets no typed payload,
     * only what BaseResponse itself carries.
     */
    public void getProjectFinish(String projectId) {
        sendRequest(mModel.getProjectFinish(projectId), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onProjectFinishError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onProjectFinishSuccess(response);
            }
        });
    }

    /**
     * Order list query: the string payload is passed through transitionRequest, and the result is
     * typed as WorkOrderBean.
     */
    public void getOrderList(String mes) {
        sendRequest(mModel.getOrderList(transitionRequest(mes)), new SubscriberHandler<BaseResponse<WorkOrderBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onOrderListError(e);
            }

            @Override
            public void onSuccess(BaseResponse<WorkOrderBean> response) {
                mRootView.onOrderListSuccess(response);
            }
        });
    }

    /**
     * Takes an order id straight through to the model; the outcome reaches only the two
     * onOrderDetail callbacks.
     */
    public void getOrderDetail(String orderId) {
        sendRequest(mModel.getOrderDetail(orderId), new SubscriberHandler<BaseResponse<OrderDetailBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onOrderDetailError(e);
            }

            @Override
            public void onSuccess(BaseResponse<OrderDetailBean> response) {
                mRootView.onOrderDetailSuccess(response);
            }
        });
    }

    /**
     * mes goes to the model without transitionRequest, unlike getOrderList.
     * getQueryWordOrderProjectConfig reports through these same onScreenOrder callbacks, so
     * results from both requests arrive at one place in the view.
     */
    public void getScreenOrder(String mes) {
        sendRequest(mModel.getScreenOrder(mes), new SubscriberHandler<BaseResponse<ScreenOrderBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onScreenOrderError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ScreenOrderBean> response) {
                mRootView.onScreenOrderSuccess(response);
            }
        });
    }

    /**
     * status and the paging numbers go to the model unchanged. The presenter does not check
     * pageNum or pageSize, so any rule on their range is left to the model or server.
     */
    public void getApplyProject(String status, int pageNum, int pageSize) {
        sendRequest(mModel.getApplyProject(status, pageNum, pageSize), new SubscriberHandler<BaseResponse<ApplyListBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                // queryApplyExcavatorProjectPage also reports its failures through this callback.
                mRootView.onApplyProjectError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ApplyListBean> response) {
                mRootView.onApplyProjectSuccess(response);
            }
        });
    }

    /**
     * Reports through the same onApplyProject callbacks as getApplyProject. If both requests are
     * in flight, the view gets an ApplyListBean response with no sign of which request it answers.
     */
    public void queryApplyExcavatorProjectPage(int pageNum, int pageSize) {
        sendRequest(mModel.queryApplyExcavatorProjectPage(pageNum, pageSize), new SubscriberHandler<BaseResponse<ApplyListBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onApplyProjectError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ApplyListBean> response) {
                mRootView.onApplyProjectSuccess(response);
            }
        });
    }

    /**
     * The project id is wrapped by transitionRequest before the model call. The onAddApplyProject
     * callbacks are shared with addApplyExcavatorProject.
     */
    public void getAddApplyProject(String projectId) {
        sendRequest(mModel.getAddApplyProject(transitionRequest(projectId)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onAddApplyProjectError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onAddApplyProjectSuccess(response);
            }
        });
    }

    /**
     * Uses a different model call from getAddApplyProject but has the same input handling and the
     * same view callbacks, so the view cannot tell the two apart by callback alone.
     */
    public void addApplyExcavatorProject(String projectId) {
        sendRequest(mModel.addApplyExcavatorProject(transitionRequest(projectId)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onAddApplyProjectError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onAddApplyProjectSuccess(response);
            }
        });
    }

    /**
     * The request payload is passed through transitionRequest, and the CreateCompanyBean reply
     * goes to the onAddCompany callbacks.
     */
    public void getAddCompany(String mes) {
        sendRequest(mModel.getAddCompany(transitionRequest(mes)), new SubscriberHandler<BaseResponse<CreateCompanyBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onAddCompanyError(e);
            }

            @Override
            public void onSuccess(BaseResponse<CreateCompanyBean> response) {
                mRootView.onAddCompanySuccess(response);

            }
        });
    }

    /**
     * Uses the same CreateCompanyBean payload type as getAddCompany but reports through its own
     * onJoinCompany callbacks.
     */
    public void getJoinCompany(String mes) {
        sendRequest(mModel.getJoinCompany(transitionRequest(mes)), new SubscriberHandler<BaseResponse<CreateCompanyBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onJoinCompanyError(e);
            }

            @Override
            public void onSuccess(BaseResponse<CreateCompanyBean> response) {
                mRootView.onJoinCompanySuccess(response);
            }
        });
    }

    /**
     * The app id goes to the model directly. The reply is typed as LoginBean, unlike the other
     * company calls, and goes unchanged to onChangeCompanySuccess.
     */
    public void getChangeCompany(String appId) {
        sendRequest(mModel.getChangeCompany(appId), new SubscriberHandler<BaseResponse<LoginBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onChangeCompanyError(e);
            }

            @Override
            public void onSuccess(BaseResponse<LoginBean> response) {
                mRootView.onChangeCompanySuccess(response);
            }
        });
    }

    /**
     * Takes a RequestBody the caller has already built; nothing here builds or checks it before it
     * reaches the model.
     */
    public void getCarLicence(RequestBody body) {
        sendRequest(mModel.getCarLicence(body), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onCarLicenceError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onCarLicenceSuccess(response);
            }
        });
    }

    /**
     * Shares both onCarLicence callbacks with getCarLicence, so the view learns the outcome but
     * not which of the two model calls produced it.
     */
    public void getAliCarLicence(RequestBody body) {
        sendRequest(mModel.getAliCarLicence(body), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onCarLicenceError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onCarLicenceSuccess(response);
            }
        });
    }

    /**
     * carPlateNo is not sent. The anonymous handler captures it and passes it to the success
     * callback with the response, so the view gets back the plate it asked about.
     */
    public void checkIsScan(String mes, String carPlateNo) {
        sendRequest(mModel.checkIsScan(transitionRequest(mes)), new SubscriberHandler<BaseResponse<OcrBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                // The failure path drops the captured plate; the error callback receives only the
                // NetError.
                mRootView.onCheckIsScanError(e);
            }

            @Override
            public void onSuccess(BaseResponse<OcrBean> response) {
                mRootView.onCheckIsScanSuccess(response, carPlateNo);
            }
        });
    }

    /**
     * Clock-in request: the payload is passed through transitionRequest, and the raw BaseResponse
     * goes to the onClockIn callbacks.
     */
    public void getClockIn(String mes) {
        sendRequest(mModel.getClockIn(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onClockInError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onClockInSuccess(response);
            }
        });
    }

    /**
     * The reply is a typed list of ProjectParamBean. Whether it can be empty or null is not
     * checked here; the view receives it as returned.
     */
    public void getQueryProjectConfigList(String mes) {
        sendRequest(mModel.getQueryProjectConfigList(transitionRequest(mes)), new SubscriberHandler<BaseResponse<List<ProjectParamBean>>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onQueryProjectConfigListError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<ProjectParamBean>> response) {
                mRootView.onQueryProjectConfigListSuccess(response);
            }
        });
    }

    /**
     * Update request for a project configuration: a raw BaseResponse goes to the
     * onUpdateProjectConfig callbacks.
     */
    public void getUpdateProjectConfig(String mes) {
        sendRequest(mModel.getUpdateProjectConfig(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onUpdateProjectConfigError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onUpdateProjectConfigSuccess(response);
            }
        });
    }

    /**
     * Adds a project configuration. It pairs with getUpdateProjectConfig and getDelProjectConfig,
     * which each have their own model call.
     */
    public void setAddProjectConfig(String mes) {
        sendRequest(mModel.setAddProjectConfig(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onAddProjectConfigError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onAddProjectConfigSuccess(response);
            }
        });
    }

    /**
     * The list elements are typed as ScreenOrderBean.WasteDumpListBean, the nested type from
     * ScreenOrderBean, so both queries share one element type.
     */
    public void getQueryWasteDumpList(String mes) {
        sendRequest(mModel.getQueryWasteDumpList(transitionRequest(mes)), new SubscriberHandler<BaseResponse<List<ScreenOrderBean.WasteDumpListBean>>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onQueryWasteDumpListError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<ScreenOrderBean.WasteDumpListBean>> response) {
                mRootView.onQueryWasteDumpListSuccess(response);
            }
        });
    }

    /**
     * Waste dump update: the converted payload goes to the model, and the result goes to the
     * onUpdateWasteDump callbacks.
     */
    public void getUpdateWasteDump(String mes) {
        sendRequest(mModel.getUpdateWasteDump(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onUpdateWasteDumpError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onUpdateWasteDumpSuccess(response);
            }
        });
    }

    /**
     * Adds a waste dump, with its own onAddWasteDump callbacks, separate from the update
     * callbacks.
     */
    public void setAddWasteDump(String mes) {
        sendRequest(mModel.setAddWasteDump(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onAddWasteDumpError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onAddWasteDumpSuccess(response);
            }
        });
    }

    /**
     * Deletes a project configuration. getDeleteWasteDump uses these same onDelProjectConfig
     * callbacks.
     */
    public void getDelProjectConfig(String mes) {
        sendRequest(mModel.getDelProjectConfig(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onDelProjectConfigError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onDelProjectConfigSuccess(response);
            }
        });
    }

    /**
     * Deleting a waste dump reports through the onDelProjectConfig callbacks, which
     * getDelProjectConfig also uses, so a view that handles both must track which delete it
     * started.
     */
    public void getDeleteWasteDump(String mes) {
        sendRequest(mModel.getDeleteWasteDump(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onDelProjectConfigError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onDelProjectConfigSuccess(response);
            }
        });
    }

    /**
     * mes goes to the model without transitionRequest. The ScreenOrderBean result goes to the
     * onScreenOrder callbacks, which getScreenOrder also uses.
     */
    public void getQueryWordOrderProjectConfig(String mes) {
        sendRequest(mModel.getQueryWordOrderProjectConfig(mes), new SubscriberHandler<BaseResponse<ScreenOrderBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onScreenOrderError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ScreenOrderBean> response) {
                mRootView.onScreenOrderSuccess(response);
            }
        });
    }

    /**
     * Creates a work order from the converted payload; only a raw BaseResponse comes back, with no
     * typed payload.
     */
    public void getAddWorkOrder(String mes) {
        sendRequest(mModel.getAddWorkOrder(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onAddWorkOrderError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onAddWorkOrderSuccess(response);
            }
        });
    }

    /**
     * Work order update, with its own onUpdateWorkOrder callbacks.
     */
    public void getUpdateWorkOrder(String mes) {
        sendRequest(mModel.getUpdateWorkOrder(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onUpdateWorkOrderError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onUpdateWorkOrderSuccess(response);
            }
        });
    }

    /**
     * Work order deletion, with its own onDeleteWorkOrder callbacks; nothing in the presenter asks
     * for confirmation or keeps the deleted data.
     */
    public void getDeleteWorkOrder(String mes) {
        sendRequest(mModel.getDeleteWorkOrder(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onDeleteWorkOrderError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onDeleteWorkOrderSuccess(response);
            }
        });
    }

    /**
     * Reprint request: the converted payload goes to the model, and the untyped reply goes to the
     * onRePrint callbacks.
     */
    public void getRePrint(String mes) {
        sendRequest(mModel.getRePrint(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onRePrintError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onRePrintSuccess(response);
            }
        });
    }

    /**
     * Takes no arguments, so the model call is built with no caller input. The reply is a list of
     * MesBean.
     */
    public void getMsgGroupTotal() {
        sendRequest(mModel.getMsgGroupTotal(), new SubscriberHandler<BaseResponse<List<MesBean>>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onMsgGroupTotalError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<MesBean>> response) {
                mRootView.onMsgGroupTotalSuccess(response);
            }
        });
    }

    /**
     * Message query: the payload is converted with transitionRequest, and the result is typed as
     * MesTypeBean.
     */
    public void getQueryMsg(String mes) {
        sendRequest(mModel.getQueryMsg(transitionRequest(mes)), new SubscriberHandler<BaseResponse<MesTypeBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onQueryMsgError(e);
            }

            @Override
            public void onSuccess(BaseResponse<MesTypeBean> response) {
                mRootView.onQueryMsgSuccess(response);
            }
        });
    }

    /**
     * Single read update, with its own onRead callbacks.
     */
    public void getRead(String mes) {
        sendRequest(mModel.getRead(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onReadError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onReadSuccess(response);
            }
        });
    }

    /**
     * Bulk counterpart of getRead; it uses the separate onReadAll callbacks, so the two outcomes
     * stay distinct.
     */
    public void getReadAll(String mes) {
        sendRequest(mModel.getReadAll(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onReadAllError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onReadAllSuccess(response);
            }
        });
    }

    /**
     * Takes no arguments, like getMsgGroupTotal, and passes a MesTotalBean response to
     * onMesNumSuccess.
     */
    public void getMesNum() {
        sendRequest(mModel.getMesNum(), new SubscriberHandler<BaseResponse<MesTotalBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onMesNumError(e);
            }

            @Override
            public void onSuccess(BaseResponse<MesTotalBean> response) {
                mRootView.onMesNumSuccess(response);
            }
        });
    }

    /**
     * Review action on a work order, with its own pair of onReviewWorkOrder callbacks.
     */
    public void getReviewWorkOrder(String mes) {
        sendRequest(mModel.getReviewWorkOrder(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onReviewWorkOrderError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onReviewWorkOrderSuccess(response);
            }
        });
    }

    /**
     * Project review submission: the payload is passed through transitionRequest, and the reply is
     * untyped.
     */
    public void getAddProjectReview(String mes) {
        sendRequest(mModel.getAddProjectReview(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onAddProjectReviewError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onAddProjectReviewSuccess(response);
            }
        });
    }

    /**
     * appId and loginName go to the model in that order. Both are Strings, so swapping them at a
     * call site would still compile.
     */
    public void getDriverInfo(String appId, String loginName) {
        sendRequest(mModel.getDriverInfo(appId, loginName), new SubscriberHandler<BaseResponse<DriverInfoBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onDriverInfoError(e);
            }

            @Override
            public void onSuccess(BaseResponse<DriverInfoBean> response) {
                mRootView.onDriverInfoSuccess(response);
            }
        });
    }

    /**
     * type is not sent to the model. It is captured and passed back with the OcrBean response on
     * success only.
     */
    public void getQueryCheckCarPlateNo(String projectId, String carPlateNo, int type) {
        sendRequest(mModel.getQueryCheckCarPlateNo(projectId, carPlateNo), new SubscriberHandler<BaseResponse<OcrBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                // As in checkIsScan, the captured extra argument is not passed on when the request
                // fails.
                mRootView.onQueryCheckCarPlateNoError(e);
            }

            @Override
            public void onSuccess(BaseResponse<OcrBean> response) {
                mRootView.onQueryCheckCarPlateNoSuccess(response, type);
            }
        });
    }

    /**
     * The order id goes through directly, and the reply is typed as CarPassStateBean.
     */
    public void getNormalRelease(String orderId) {
        sendRequest(mModel.getNormalRelease(orderId), new SubscriberHandler<BaseResponse<CarPassStateBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onNormalReleaseError(e);
            }

            @Override
            public void onSuccess(BaseResponse<CarPassStateBean> response) {
                mRootView.onNormalReleaseSuccess(response);
            }
        });
    }

    /**
     * The payload is converted with transitionRequest, and a raw BaseResponse goes to the
     * onDriverUnableOrder callbacks.
     */
    public void getDriverUnableOrder(String mes) {
        sendRequest(mModel.getDriverUnableOrder(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onDriverUnableOrderError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onDriverUnableOrderSuccess(response);
            }
        });
    }

    /**
     * Driver status refresh, with separate onDriverRefreshStatus callbacks.
     */
    public void getDriverRefreshStatus(String mes) {
        sendRequest(mModel.getDriverRefreshStatus(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onDriverRefreshStatusError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onDriverRefreshStatusSuccess(response);
            }
        });
    }


    /**
     * The project id goes to the model directly, and a raw BaseResponse is returned.
     */
    public void getProjectOpenDriver(String projectId) {
        sendRequest(mModel.getProjectOpenDriver(projectId), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onProjectOpenDriverError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onProjectOpenDriverSuccess(response);
            }
        });
    }

    /**
     * The model gets a third argument fixed at 2 that callers cannot change; only appId and
     * version come from outside.
     */
    public void getIsUpdate(String appId, String version) {
        sendRequest(mModel.getIsUpdate(appId, version, 2), new SubscriberHandler<BaseResponse<UpdateAppBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onIsUpdateError(e);
            }

            @Override
            public void onSuccess(BaseResponse<UpdateAppBean> response) {
                mRootView.onIsUpdateSuccess(response);
            }
        });
    }

    /**
     * Four Strings go to the model in the order tenantId, projectId, str, dateStr; the compiler
     * cannot catch a swap among them.
     */
    public void getTopWorkOrderInfo(String tenantId, String projectId, String str, String dateStr) {
        sendRequest(mModel.getTopWorkOrderInfo(tenantId, projectId, str, dateStr), new SubscriberHandler<BaseResponse<WorkOrderNumBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onTopWorkOrderInfoError(e);
            }

            @Override
            public void onSuccess(BaseResponse<WorkOrderNumBean> response) {
                mRootView.onTopWorkOrderInfoSuccess(response);
            }
        });
    }


    /**
     * Forwards five Strings and the int workType in declaration order. None of them is checked
     * before the request is built.
     */
    public void getGroupStatistics(String tenantId, String searchName, String searchNo, String shift, String dateStr, int workType) {
        sendRequest(mModel.getGroupStatistics(tenantId, searchName, searchNo, shift, dateStr, workType), new SubscriberHandler<BaseResponse<GroupStatisticsBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onGroupStatisticsError(e);
            }

            @Override
            public void onSuccess(BaseResponse<GroupStatisticsBean> response) {
                mRootView.onGroupStatisticsSuccess(response);
            }
        });
    }

    /**
     * The shift value goes to the model as is, and the result is typed as PrintNumTimeBean.
     */
    public void getProjectConfig(String shift) {
        sendRequest(mModel.getProjectConfig(shift), new SubscriberHandler<BaseResponse<PrintNumTimeBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onProjectConfigError(e);
            }

            @Override
            public void onSuccess(BaseResponse<PrintNumTimeBean> response) {
                mRootView.onProjectConfigSuccess(response);
            }
        });
    }

    /**
     * Saves a print number from the converted payload; the onSavePrintNumber callbacks receive the
     * untyped reply.
     */
    public void addSavePrintNumber(String mes) {
        sendRequest(mModel.addSavePrintNumber(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onSavePrintNumberError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onSavePrintNumberSuccess(response);
            }
        });
    }


    /**
     * The project id goes through directly, and the reply is a list of SignUserBean.
     */
    public void getProjectUserList(String projectId) {
        sendRequest(mModel.getProjectUserList(projectId), new SubscriberHandler<BaseResponse<List<SignUserBean>>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onProjectUserListError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<SignUserBean>> response) {
                mRootView.onProjectUserListSuccess(response);
            }
        });
    }

    /**
     * Dictionary lookup by code: the reply is a list of BaseTreeBean, passed unchanged to the
     * view.
     */
    public void queryDictionaryList(String code) {
        sendRequest(mModel.queryDictionaryList(code), new SubscriberHandler<BaseResponse<List<BaseTreeBean>>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onQueryDictionaryListError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<BaseTreeBean>> response) {
                mRootView.onQueryDictionaryListSuccess(response);
            }
        });
    }

    /**
     * Adds a project user, with its own onAddProjectUser callbacks.
     */
    public void addProjectUser(String mes) {
        sendRequest(mModel.addProjectUser(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onAddProjectUserError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onAddProjectUserSuccess(response);
            }
        });
    }

    /**
     * Removes a project user, with callbacks separate from addProjectUser.
     */
    public void delProjectUser(String mes) {
        sendRequest(mModel.delProjectUser(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onDelProjectUserError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onDelProjectUserSuccess(response);
            }
        });
    }

    /**
     * The payload is passed through transitionRequest, and the reply is a list of
     * SignUserListBean.
     */
    public void projectUserAddList(String mes) {
        sendRequest(mModel.projectUserAddList(transitionRequest(mes)), new SubscriberHandler<BaseResponse<List<SignUserListBean>>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onProjectUserAddListError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<SignUserListBean>> response) {
                mRootView.onProjectUserAddListSuccess(response);
            }
        });
    }

    /**
     * Schedule request: the payload is converted, and the untyped reply goes to the onUserSchedule
     * callbacks, whose error method getWorkOrderList also uses.
     */
    public void getUserSchedule(String mes) {
        sendRequest(mModel.getUserSchedule(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onUserScheduleError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onUserScheduleSuccess(response);
            }
        });
    }

    /**
     * Seven Strings go to the model in the order declared, with no checks.
     */
    public void getWorkOrderList(String shiftId, String querySearch, String projectId, String afterTime, String driverId, String workProcedureId, String orderDate) {
        sendRequest(mModel.getWorkOrderList(shiftId, querySearch, projectId, afterTime, driverId, workProcedureId, orderDate),
                new SubscriberHandler<BaseResponse<List<WorkOrderTitleBean>>>(mErrorHandler) {
                    @Override
                    public void onErrorMsg(NetError e) {
                        // Failures here use onUserScheduleError, the same error callback as
                        // getUserSchedule, while successes go to the separate
                        // onWorkOrderTitleListSuccess.
                        mRootView.onUserScheduleError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<WorkOrderTitleBean>> response) {
                        mRootView.onWorkOrderTitleListSuccess(response);
                    }
                });
    }

    /**
     * Excavator load list query: the payload is passed through transitionRequest, and the result
     * is typed as ExcavatorManageListBean.
     */
    public void getQueryExcavatorLoadList(String mes) {
        sendRequest(mModel.getQueryExcavatorLoadList(transitionRequest(mes)), new SubscriberHandler<BaseResponse<ExcavatorManageListBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onQueryExcavatorLoadListError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ExcavatorManageListBean> response) {
                mRootView.onQueryExcavatorLoadListSuccess(response);
            }
        });
    }

    /**
     * The payload is converted, and the reply is typed as ExcavatorProjectWaterBean, with its own
     * pair of callbacks.
     */
    public void getQueryExcavatorProjectList(String mes) {
        sendRequest(mModel.getQueryExcavatorProjectList(transitionRequest(mes)), new SubscriberHandler<BaseResponse<ExcavatorProjectWaterBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onQueryExcavatorProjectListError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ExcavatorProjectWaterBean> response) {
                mRootView.onQueryExcavatorProjectListSuccess(response);
            }
        });
    }

    /**
     * Takes no arguments. The reply is a list of ProjectAllBean, passed to
     * onQueryProjectListSuccess.
     */
    public void getQueryProjectList() {
        sendRequest(mModel.getQueryProjectList(), new SubscriberHandler<BaseResponse<List<ProjectAllBean>>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onQueryProjectListError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<ProjectAllBean>> response) {
                mRootView.onQueryProjectListSuccess(response);
            }
        });
    }

    /**
     * Detail query: the payload is passed through transitionRequest, and the result is typed as
     * ExcavatorDetailBean.
     */
    public void getQueryExcavatorDetailList(String mes) {
        sendRequest(mModel.getQueryExcavatorDetailList(transitionRequest(mes)), new SubscriberHandler<BaseResponse<ExcavatorDetailBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onQueryExcavatorDetailListError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ExcavatorDetailBean> response) {
                mRootView.onQueryExcavatorDetailListSuccess(response);
            }
        });
    }

    /**
     * Enable request: a raw BaseResponse goes to the onExcavatorEnable callbacks.
     */
    public void getExcavatorEnable(String mes) {
        sendRequest(mModel.getExcavatorEnable(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onExcavatorEnableError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onExcavatorEnableSuccess(response);
            }
        });
    }

    /**
     * The reply is a list of ExcavatorListBean, sent to its own onQueryListExcavator callbacks.
     */
    public void getQueryListExcavator(String mes) {
        sendRequest(mModel.getQueryListExcavator(transitionRequest(mes)), new SubscriberHandler<BaseResponse<List<ExcavatorListBean>>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onQueryListExcavatorError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<ExcavatorListBean>> response) {
                mRootView.onQueryListExcavatorSuccess(response);
            }
        });
    }

    /**
     * Adds an excavator from the converted payload, with its own onAddExcavator callbacks.
     */
    public void getAddExcavator(String mes) {
        sendRequest(mModel.getAddExcavator(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onAddExcavatorError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onAddExcavatorSuccess(response);
            }
        });
    }

    /**
     * Excavator update, kept apart from getAddExcavator by its own onUpdateExcavator callbacks.
     */
    public void getUpdateExcavator(String mes) {
        sendRequest(mModel.getUpdateExcavator(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onUpdateExcavatorError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onUpdateExcavatorSuccess(response);
            }
        });
    }


    /**
     * The load id goes through directly, and the reply is typed as ExcavatorOrderDetailBean.
     */
    public void getExcavatorLoadDetail(String loadId) {
        sendRequest(mModel.getExcavatorLoadDetail(loadId), new SubscriberHandler<BaseResponse<ExcavatorOrderDetailBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onExcavatorLoadDetailError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ExcavatorOrderDetailBean> response) {
                mRootView.onExcavatorLoadDetailSuccess(response);
            }
        });
    }

    /**
     * Only mes is sent. type is captured and passed back with the response on success, as in
     * getQueryCheckCarPlateNo.
     */
    public void getUpdateCarPlateNo(String mes, int type) {
        sendRequest(mModel.getUpdateCarPlateNo(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onUpdateCarPlateNoError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onUpdateCarPlateNoSuccess(response, type);
            }
        });
    }
    /**
     * Payload passed through transitionRequest; the untyped reply goes to the onDisuseLoadOrder
     * callbacks.
     */
    public void getDisuseLoadOrder(String mes) {
        sendRequest(mModel.getDisuseLoadOrder(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onDisuseLoadOrderError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onDisuseLoadOrderSuccess(response);
            }
        });
    }
    /**
     * Load order review, with callbacks separate from getReviewWorkOrder.
     */
    public void getReviewLoadOrder(String mes) {
        sendRequest(mModel.getReviewLoadOrder(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onReviewLoadOrderError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onReviewLoadOrderSuccess(response);
            }
        });
    }

    /**
     * Six Strings go to the model in declaration order; the reply is typed as StageListBean.
     */
    public void getScheduleDetails(String projectStageId, String orderDate, String shiftFlag, String timeUnit, String projectTimeUnitId, String projectId) {
        sendRequest(mModel.getScheduleDetails(projectStageId, orderDate, shiftFlag, timeUnit, projectTimeUnitId, projectId),
                new SubscriberHandler<BaseResponse<StageListBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onScheduleDetailsError(e);
            }

            @Override
            public void onSuccess(BaseResponse<StageListBean> response) {
                mRootView.onScheduleDetailsSuccess(response);
            }
        });
    }
    /**
     * Work hours update: the payload is converted, and the untyped reply goes to the
     * onUpdateWorkHours callbacks.
     */
    public void getUpdateWorkHours(String mes) {
        sendRequest(mModel.getUpdateWorkHours(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onUpdateWorkHoursError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onUpdateWorkHoursSuccess(response);
            }
        });
    }


    /**
     * Failures go to onWorkProjectError, shared with queryProject, while successes go to the
     * separate onWorkExcavatorSuccess with a WorkExcavatorBean payload.
     */
    public void queryExcavatorProjectPage(String mes) {
        sendRequest(mModel.queryExcavatorProjectPage(transitionRequest(mes)), new SubscriberHandler<BaseResponse<WorkExcavatorBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onWorkProjectError(e);
            }

            @Override
            public void onSuccess(BaseResponse<WorkExcavatorBean> response) {
                mRootView.onWorkExcavatorSuccess(response);
            }
        });
    }

    /**
     * The app id goes through directly. Failures go to onWorkProjectError and successes to
     * onDefaultWorkSuccess, both shared with getUserDefaultWorkOut.
     */
    public void getUserDefaultWorkIn(String AppId) {
        sendRequest(mModel.getUserDefaultWorkIn(AppId), new SubscriberHandler<BaseResponse<DefaultWorkBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onWorkProjectError(e);
            }

            @Override
            public void onSuccess(BaseResponse<DefaultWorkBean> response) {
                mRootView.onDefaultWorkSuccess(response);
            }
        });
    }

    /**
     * Same callbacks and DefaultWorkBean type as getUserDefaultWorkIn, so the view cannot tell
     * which of the two requests answered from the callback alone.
     */
    public void getUserDefaultWorkOut(String AppId) {
        sendRequest(mModel.getUserDefaultWorkOut(AppId), new SubscriberHandler<BaseResponse<DefaultWorkBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onWorkProjectError(e);
            }

            @Override
            public void onSuccess(BaseResponse<DefaultWorkBean> response) {
                mRootView.onDefaultWorkSuccess(response);
            }
        });
    }

    /**
     * The payload is converted, and the untyped reply goes to the onConfirmWork callbacks, which
     * confirmOffWork also uses.
     */
    public void confirmWork(String mes) {
        sendRequest(mModel.confirmWork(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onConfirmWorkError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onConfirmWorkSuccess(response);
            }
        });
    }

    /**
     * Reports through the same onConfirmWork callbacks as confirmWork, so the view must track
     * which confirmation it started.
     */
    public void confirmOffWork(String mes) {
        sendRequest(mModel.confirmOffWork(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onConfirmWorkError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onConfirmWorkSuccess(response);
            }
        });
    }


    /**
     * The payload is passed through transitionRequest, and the ExcavatorHomeBean reply goes to the
     * onExcavatorHome callbacks.
     */
    public void excavatorHome(String mes) {
        sendRequest(mModel.excavatorHome(transitionRequest(mes)), new SubscriberHandler<BaseResponse<ExcavatorHomeBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onExcavatorHomeError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ExcavatorHomeBean> response) {
                mRootView.onExcavatorHomeSuccess(response);
            }
        });
    }

    /**
     * Load order confirmation, with its own onConfirmLoadOrder callbacks and no typed payload.
     */
    public void confirmLoadOrder(String mes) {
        sendRequest(mModel.confirmLoadOrder(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onConfirmLoadOrderError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onConfirmLoadOrderSuccess(response);
            }
        });
    }

    /**
     * The reply is typed as ExcavatorHomeBean, the same type excavatorHome uses, but the result
     * goes to the separate onScanOcr callbacks.
     */
    public void addCompanyScanOcr(String mes) {
        sendRequest(mModel.addCompanyScanOcr(transitionRequest(mes)), new SubscriberHandler<BaseResponse<ExcavatorHomeBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onScanOcrError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ExcavatorHomeBean> response) {
                mRootView.onScanOcrSuccess(response);
            }
        });

    }
    /**
     * Excavator project review submission: the payload is converted, and the untyped reply goes to
     * the onAddExcavatorProjectReview callbacks.
     */
    public void getAddExcavatorProjectReview(String mes) {
        sendRequest(mModel.getAddExcavatorProjectReview(transitionRequest(mes)), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onAddExcavatorProjectReviewError(e);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                mRootView.onAddExcavatorProjectReviewSuccess(response);
            }
        });
    }





}
