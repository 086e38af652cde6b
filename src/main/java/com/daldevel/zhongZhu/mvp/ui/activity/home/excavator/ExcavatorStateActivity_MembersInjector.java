/*
 * Injects the presenter into ExcavatorStateActivity: it holds a Provider of HomePresenter and, in
 * injectMembers, passes the value from get() to the BaseActivity presenter setter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcavatorStateActivity_MembersInjector implements MembersInjector<ExcavatorStateActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ExcavatorStateActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory equivalent of the constructor, taking the same provider.
   */
  public static MembersInjector<ExcavatorStateActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ExcavatorStateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcavatorStateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
