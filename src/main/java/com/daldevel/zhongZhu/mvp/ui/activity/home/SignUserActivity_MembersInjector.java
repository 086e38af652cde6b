/*
 * Gives a SignUserActivity its HomePresenter. create wraps a provider, and injectMembers stores
 * one presenter from that provider through the base activity's injector into the inherited
 * presenter field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUserActivity_MembersInjector implements MembersInjector<SignUserActivity> {
    private final Provider<HomePresenter> mPresenterProvider;

    public SignUserActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SignUserActivity> create(Provider<HomePresenter> mPresenterProvider) {
        return new SignUserActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SignUserActivity instance) {
        // get runs on every injection, so whether presenters are shared depends on the provider's
        // scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
