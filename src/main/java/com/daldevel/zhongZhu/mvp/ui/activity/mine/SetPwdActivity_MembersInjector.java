/*
 * Injects the presenter into SetPwdActivity. The provider is stored when the injector is created,
 * and injectMembers asks it for a UserPresenter and assigns it through BaseActivity's injector. It
 * is what fills mPresenter before the screen's clicks use it.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPwdActivity_MembersInjector implements MembersInjector<SetPwdActivity> {
    private final Provider<UserPresenter> mPresenterProvider;

    public SetPwdActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SetPwdActivity> create(Provider<UserPresenter> mPresenterProvider) {
        return new SetPwdActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SetPwdActivity instance) {
        // The provider is asked on each call, so whether the same presenter comes back depends on
        // how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
