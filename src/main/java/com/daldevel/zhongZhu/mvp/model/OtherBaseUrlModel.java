/*
 * Implements OtherBaseUrlContract.Model by forwarding its two image calls to OtherBaseUrlService,
 * which it fetches from the injected repository manager on each call. It returns the Observables
 * unsubscribed and keeps no state of its own.
 */
package com.daldevel.zhongZhu.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.api.service.OtherBaseUrlService;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class OtherBaseUrlModel extends BaseModel implements OtherBaseUrlContract.Model {
    @Inject
    public OtherBaseUrlModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The result is an ImgBean inside BaseResponse, and the body is sent as the caller built it.
     */
    @Override
    public Observable<BaseResponse<ImgBean>> updateImg(RequestBody part) {
        return mRepositoryManager.obtainRetrofitService(OtherBaseUrlService.class).updateImg(part);
    }

    /**
     * The name string goes through unchecked, and the result has no typed payload.
     */
    @Override
    public Observable<BaseResponse> delImg(String name) {
        return mRepositoryManager.obtainRetrofitService(OtherBaseUrlService.class).delImg(name);
    }


}
