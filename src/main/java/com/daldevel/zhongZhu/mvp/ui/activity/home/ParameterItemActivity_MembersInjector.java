/*
 * Gives a ParameterItemActivity its HomePresenter. The static create method wraps a Provider, and
 * injectMembers fetches a presenter from it and passes it to the base activity's injector, which
 * assigns the presenter field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParameterItemActivity_MembersInjector implements MembersInjector<ParameterItemActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ParameterItemActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory form of the constructor. It adds no caching, so every injectMembers call goes to the
   * provider.
   */
  public static MembersInjector<ParameterItemActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ParameterItemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParameterItemActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
