/*
 * Declares the image contract. Model deletes an image by a URL query value or uploads a request
 * body that returns an ImgBean, and View receives each result through empty default callbacks.
 */
package com.daldevel.zhongZhu.mvp.contract;

import com.jess.arms.http.NetError;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Query;

@dagger.Module
public interface OtherBaseUrlContract {
    interface View extends IView {

        default void onDelImgSuccess(BaseResponse bean) {

        }

        /**
         * This overload adds pos, so the screen knows which position a deletion concerns; the
         * plain version stays available.
         */
        default void onDelImgSuccess(BaseResponse bean, int pos) {

        }

        default void onDelImgError(NetError error) {

        }


        default void onUpdateImgSuccess(BaseResponse<ImgBean> bean) {

        }

        default void onUpdateImgError(NetError error) {

        }

    }

    interface Model extends IModel {
        /**
         * The image is identified only by its URL, sent as a query value.
         */
        Observable<BaseResponse> delImg(@Query("url") String url);

        Observable<BaseResponse<ImgBean>> updateImg(@Body RequestBody body);

    }
}
