/*
 * Declares Retrofit calls to upload an image from a request body and to remove one by its URL,
 * sent as the "url" query parameter; each returns an RxJava Observable of BaseResponse.
 */
package com.daldevel.zhongZhu.mvp.model.api.service;

import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both paths are full URLs, so Retrofit sends these calls to that host whatever base URL the
 * client was built with.
 */
public interface OtherBaseUrlService {


    /**
     * 上传图片
     *
     * @param body 参数
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/public/file/upload")
    Observable<BaseResponse<ImgBean>> updateImg(@Body RequestBody body);


    /**
     * 删除图片
     *
     * @param longImgUrl 图片url
     * @return 返回结果
     */
    @POST("https://api.service.example/usercenter-api/public/file/remove")
    Observable<BaseResponse> delImg(@Query("url") String longImgUrl);


}
