/*
 * Dagger members injector for ExcavatorWorkDetailActivity: each injectMembers call takes a fresh
 * HomePresenter from the provider and hands it, together with the activity, to BaseNewActivity's
 * presenter injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseNewActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcavatorWorkDetailActivity_MembersInjector implements MembersInjector<ExcavatorWorkDetailActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ExcavatorWorkDetailActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExcavatorWorkDetailActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ExcavatorWorkDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcavatorWorkDetailActivity instance) {
    // The presenter is created at injection time, not when this injector is constructed.
    BaseNewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
