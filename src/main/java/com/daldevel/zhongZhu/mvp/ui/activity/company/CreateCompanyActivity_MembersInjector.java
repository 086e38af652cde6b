/*
 * Supplies CreateCompanyActivity with its UserPresenter: create wraps a Provider, and
 * injectMembers takes one presenter from it and stores it in mPresenter through the base
 * activity's injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompanyActivity_MembersInjector implements MembersInjector<CreateCompanyActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public CreateCompanyActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateCompanyActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new CreateCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateCompanyActivity instance) {
    // One get() per injection call; the provider's scope decides whether presenters are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
