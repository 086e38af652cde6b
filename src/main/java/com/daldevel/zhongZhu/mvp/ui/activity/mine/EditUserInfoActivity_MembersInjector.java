/*
 * Supplies EditUserInfoActivity with its UserPresenter: create wraps a Provider, and injectMembers
 * asks that Provider for a presenter on each call.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserInfoActivity_MembersInjector implements MembersInjector<EditUserInfoActivity> {
    private final Provider<UserPresenter> mPresenterProvider;

    public EditUserInfoActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditUserInfoActivity> create(Provider<UserPresenter> mPresenterProvider) {
        return new EditUserInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditUserInfoActivity instance) {
        // Hands the presenter to the base activity's injector, which assigns mPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
