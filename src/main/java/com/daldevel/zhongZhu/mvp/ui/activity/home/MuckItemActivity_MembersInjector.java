/*
 * Puts a HomePresenter into a MuckItemActivity. create wraps a Provider, and injectMembers takes a
 * presenter from that provider and hands it to the base activity's injector, which assigns the
 * presenter field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MuckItemActivity_MembersInjector implements MembersInjector<MuckItemActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MuckItemActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MuckItemActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new MuckItemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MuckItemActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
