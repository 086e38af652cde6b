/*
 * Injects the presenter into an ExcavatorIdentifyActivity by holding a HomePresenter provider and
 * handing its result to the base activity's injector, which sets the inherited presenter field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseNewActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ExcavatorIdentifyActivity_MembersInjector implements MembersInjector<ExcavatorIdentifyActivity> {
  private final Provider<com.daldevel.zhongZhu.mvp.presenter.HomePresenter> mPresenterProvider;

  public ExcavatorIdentifyActivity_MembersInjector(
      Provider<com.daldevel.zhongZhu.mvp.presenter.HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExcavatorIdentifyActivity> create(
      Provider<com.daldevel.zhongZhu.mvp.presenter.HomePresenter> mPresenterProvider) {
    return new ExcavatorIdentifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcavatorIdentifyActivity instance) {
    // The provider is asked on every call, so whether activities share a presenter instance
    // depends on that provider's scope.
    BaseNewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
