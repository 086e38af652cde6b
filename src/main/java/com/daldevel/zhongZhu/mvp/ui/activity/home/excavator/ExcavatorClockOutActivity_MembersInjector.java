/*
 * Dagger members injector for ExcavatorClockOutActivity. It keeps a Provider of HomePresenter, and
 * on each injectMembers call it takes a presenter from that provider and passes it to the base
 * activity's injector, which fills the activity's mPresenter field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseNewActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcavatorClockOutActivity_MembersInjector implements MembersInjector<ExcavatorClockOutActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ExcavatorClockOutActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory used by the Dagger component to build this injector from the provider.
   */
  public static MembersInjector<ExcavatorClockOutActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ExcavatorClockOutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcavatorClockOutActivity instance) {
    BaseNewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
