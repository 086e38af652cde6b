/*
 * Supplies MesTypeActivity with its HomePresenter: create wraps a provider, and injectMembers asks
 * that provider for a presenter and hands it to the base activity's presenter injection, so the
 * activity's mPresenter is set before use.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MesTypeActivity_MembersInjector implements MembersInjector<MesTypeActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MesTypeActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MesTypeActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new MesTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MesTypeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
