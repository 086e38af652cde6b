/*
 * Gives CompanyManageActivity its presenter through Dagger: it holds a provider of UserPresenter
 * and, in injectMembers, takes an instance from it and passes it to the base activity's injector,
 * which sets mPresenter. create is a static factory that does the same as the constructor.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyManageActivity_MembersInjector implements MembersInjector<CompanyManageActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public CompanyManageActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyManageActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new CompanyManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyManageActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
