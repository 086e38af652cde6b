/*
 * Supplies AddCompanyActivity with its UserPresenter. create wraps a Provider, and injectMembers
 * takes one presenter from it and stores it in the activity's mPresenter through the base
 * activity's injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCompanyActivity_MembersInjector implements MembersInjector<AddCompanyActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public AddCompanyActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddCompanyActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new AddCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddCompanyActivity instance) {
    // Calls get() once per injection; whether that yields a fresh presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
