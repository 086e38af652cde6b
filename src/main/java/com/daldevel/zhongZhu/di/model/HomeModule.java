/*
 * Dagger module that gives the graph the activity's HomeContract.View and binds HomeModel as the
 * HomeContract.Model, both scoped to ActivityScope.
 */
package com.daldevel.zhongZhu.di.model;

import com.jess.arms.di.scope.ActivityScope;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.HomeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private HomeContract.View view;

    /**
     * The view must be supplied here because Dagger cannot construct it. It is kept and returned
     * as is.
     */
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideUserModel(HomeModel model) {
        return model;
    }
}
