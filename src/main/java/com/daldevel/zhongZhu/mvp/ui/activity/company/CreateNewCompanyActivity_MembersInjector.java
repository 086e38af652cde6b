/*
 * Supplies CreateNewCompanyActivity with its HomePresenter. create wraps a Provider, and
 * injectMembers takes one presenter from it and stores it in mPresenter through the base
 * activity's injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNewCompanyActivity_MembersInjector implements MembersInjector<CreateNewCompanyActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public CreateNewCompanyActivity_MembersInjector(
      Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateNewCompanyActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new CreateNewCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateNewCompanyActivity instance) {
    // Calls get() once per injection; whether a new presenter results depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
