/*
 * Routes the results of Rx network calls into two callbacks that subclasses implement, onSuccess
 * and onErrorMsg, on top of the RxErrorHandler subscriber. Responses that report success, or carry
 * code 1, go to onSuccess. Code 1010 clears the stored session, user and company data and posts
 * two bus events instead of calling either callback. Other codes become a NetError, and stream
 * errors are turned into a NetError too, with the code picked from network state and exception
 * type.
 */
package com.daldevel.zhongZhu.mvp.model;

import com.evvovik.android.stock.util.NetWorkUtils;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.EventLogin;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.event.MainFishEvent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class SubscriberHandler<T extends BaseResponse> extends ErrorHandleSubscriber<T> {

    public SubscriberHandler(RxErrorHandler handler) {
        super(handler);
    }

    @Override
    public void onNext(T t) {
        // A null response is dropped, and neither callback runs.
        if (t != null) {
            if (t.isSuccess()) {
                onSuccess(t);
            } else if (t.getCode() == 1) {
                onSuccess(t);
            } else if (t.getCode() == 1010) {//未登录
                EventBusManager.getInstance().post(new EventLogin());
                AppUserPreferenceUtil.setKeySessionId("");
                AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO, null);
                AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_COMPANY_INFO, null);
                AppUserPreferenceUtil.setKeyCompanyUser("");
                AppUserPreferenceUtil.setKeyCompany("");
                AppUserPreferenceUtil.setKeyCompanyId("");
                AppUserPreferenceUtil.setAccountId("");
                EventBusManager.getInstance().post(new MainFishEvent());
            } else {
                onErrorMsg(new NetError(t.getCode(), t.getMsg(), t.getData()));
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // Connectivity is checked before the exception type, so a timeout while offline is
        // reported with code 2, not -6.
        if (!NetWorkUtils.checkNetwork(AppManager.getAppManager().getApp())) {
            onErrorMsg(new NetError(2, "网络开小差了呢", ""));
        } else {
            if (t instanceof SocketTimeoutException) {
                onErrorMsg(new NetError(-6, "连接超时", ""));
            } else if (t instanceof ConnectException) {
                onErrorMsg(new NetError(-6, "连接超时", ""));
            } else {
                // t.getMessage() may be null, and in that case null reaches onErrorMsg as the
                // message.
                onErrorMsg(new NetError(-1, t.getMessage(), ""));
            }
        }

    }

    public abstract void onSuccess(T t);

    public abstract void onErrorMsg(NetError netError);
}
