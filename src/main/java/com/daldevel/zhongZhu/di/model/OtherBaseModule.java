/*
 * Binds the OtherBaseUrl contract pair under ActivityScope. The view given to the constructor and
 * the injected OtherBaseUrlModel are exposed as their contract interfaces, unchanged.
 */
package com.daldevel.zhongZhu.di.model;

import com.jess.arms.di.scope.ActivityScope;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.OtherBaseUrlModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OtherBaseModule {
    private OtherBaseUrlContract.View  view;

    /**
     * A null view stored here is returned as is and later fails the factory's non-null check.
     */
    public OtherBaseModule(OtherBaseUrlContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    OtherBaseUrlContract.View provideUserView() { return this.view; }

    @ActivityScope
    @Provides
    OtherBaseUrlContract.Model provideUserModel(OtherBaseUrlModel model) {
        return model;
    }
}
