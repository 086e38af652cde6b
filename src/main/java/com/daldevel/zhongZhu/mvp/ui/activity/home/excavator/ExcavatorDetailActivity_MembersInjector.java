/*
 * Supplies ExcavatorDetailActivity's presenter: each injectMembers call takes a value from the
 * provider and stores it through the base activity's injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcavatorDetailActivity_MembersInjector implements MembersInjector<ExcavatorDetailActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ExcavatorDetailActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExcavatorDetailActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ExcavatorDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcavatorDetailActivity instance) {
    // The provider is queried at injection time, not at construction, so the presenter is resolved
    // only when an activity is injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
