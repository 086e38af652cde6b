/*
 * Presenter for uploading and deleting images. Each method passes the model's request to
 * sendRequest with a SubscriberHandler built on the current mErrorHandler, then forwards the
 * result to the matching success or error callback on the view. There are two constructors: the
 * @Inject one leaves mErrorHandler for field injection, and the three-argument one sets it
 * directly.
 */
package com.daldevel.zhongZhu.mvp.presenter;

import com.jess.arms.http.NetError;
import com.jess.arms.mvp.BasePresenter;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.SubscriberHandler;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

public class OtherBaseUrlPresenter extends BasePresenter<OtherBaseUrlContract.Model, OtherBaseUrlContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    public OtherBaseUrlPresenter(OtherBaseUrlContract.Model model, OtherBaseUrlContract.View view, RxErrorHandler mErrorHandler) {
        super(model, view);
        this.mErrorHandler = mErrorHandler;
    }
    /**
     * OtherBaseUrlPresenter_Factory builds presenters with this constructor. mErrorHandler stays
     * null until field injection runs, so any request sent before that builds its
     * SubscriberHandler with a null handler.
     */
    @Inject
    public OtherBaseUrlPresenter(OtherBaseUrlContract.Model model, OtherBaseUrlContract.View view) {
        super(model, view);
    }

    public void updateImg(RequestBody requestBody) {
        sendRequest(mModel.updateImg(requestBody), new SubscriberHandler<BaseResponse<ImgBean>>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onUpdateImgError(e);
            }

            @Override
            public void onSuccess(BaseResponse<ImgBean> d) {
                mRootView.onUpdateImgSuccess(d);
            }
        });
    }

    public void delImg(String url) {
        sendRequest(mModel.delImg(url), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onDelImgError(e);
            }

            @Override
            public void onSuccess(BaseResponse d) {
                mRootView.onDelImgSuccess(d);
            }
        });
    }

    /**
     * Sends the same request as delImg(url). The callback captures posi and returns it only on
     * success, so the view gets back the position it supplied. The error callback receives no
     * position.
     */
    public void delImg(String url, int posi) {
        sendRequest(mModel.delImg(url), new SubscriberHandler<BaseResponse>(mErrorHandler) {
            @Override
            public void onErrorMsg(NetError e) {
                mRootView.onDelImgError(e);
            }

            @Override
            public void onSuccess(BaseResponse d) {
                mRootView.onDelImgSuccess(d, posi);
            }
        });
    }
}
