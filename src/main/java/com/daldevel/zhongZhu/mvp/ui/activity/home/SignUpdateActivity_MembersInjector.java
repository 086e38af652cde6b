/*
 * Gives a SignUpdateActivity its HomePresenter. create wraps a provider, and injectMembers asks
 * that provider for a presenter and stores it through the base activity's injector into the
 * inherited presenter field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpdateActivity_MembersInjector implements MembersInjector<SignUpdateActivity> {
    private final Provider<HomePresenter> mPresenterProvider;

    public SignUpdateActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SignUpdateActivity> create(Provider<HomePresenter> mPresenterProvider) {
        return new SignUpdateActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SignUpdateActivity instance) {
        // Calls get on every injection, so whether activities share one presenter depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
