/*
 * Dagger module that gives the graph the activity's UserContract.View and binds UserModel as the
 * UserContract.Model, both scoped to ActivityScope.
 */
package com.daldevel.zhongZhu.di.model;

import com.jess.arms.di.scope.ActivityScope;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {
    private UserContract.View view;

    /**
     * The view must be supplied here because Dagger cannot construct it. It is kept and returned
     * as is.
     */
    public UserModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserContract.Model provideUserModel(UserModel model) {
        return model;
    }
}
