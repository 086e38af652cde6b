/*
 * Supplies ExcavatorProjectFragment with its presenter: injectMembers takes a HomePresenter from
 * the provider and passes it to BaseFragment's injector, which sets the fragment's mPresenter
 * field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcavatorProjectFragment_MembersInjector implements MembersInjector<ExcavatorProjectFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ExcavatorProjectFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory for the injector; it only wraps the provider it is given.
   */
  public static MembersInjector<ExcavatorProjectFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ExcavatorProjectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcavatorProjectFragment instance) {
    // The provider is called on each injection, so each injected fragment receives whatever
    // instance the provider returns.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
