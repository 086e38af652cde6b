/*
 * Injects a HomePresenter into MesActivity by taking one from the provider on each injectMembers
 * call and storing it with BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MesActivity_MembersInjector implements MembersInjector<MesActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MesActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MesActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new MesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MesActivity instance) {
    // The provider is asked on every injection, so whether the presenter is shared depends on its
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
