/*
 * Provides the activity's presenter. It holds a Provider of HomePresenter, and injectMembers takes
 * one instance from it and passes it to BaseActivity's injector, which sets mPresenter; create is
 * a static factory that does the same as the constructor.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @类名: ExcavatorConfigurationActivity_MembersInjector
 * @包名: com.daldevel.zhongZhu.mvp.ui.activity.home.excavator
 * @描述: 挖机配置
 */
public final class ExcavatorConfigurationActivity_MembersInjector implements MembersInjector<ExcavatorConfigurationActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ExcavatorConfigurationActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExcavatorConfigurationActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ExcavatorConfigurationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcavatorConfigurationActivity instance) {
    // Calls get() on every injection, so whether a new presenter is made each time depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
