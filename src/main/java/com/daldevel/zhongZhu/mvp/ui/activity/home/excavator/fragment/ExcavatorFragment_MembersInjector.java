/*
 * Injects the presenter into ExcavatorFragment. It holds a provider of HomePresenter, and each
 * injectMembers call takes one presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which sets it on the fragment. create is a static
 * factory that returns a new injector around the given provider.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcavatorFragment_MembersInjector implements MembersInjector<ExcavatorFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ExcavatorFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExcavatorFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ExcavatorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcavatorFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
