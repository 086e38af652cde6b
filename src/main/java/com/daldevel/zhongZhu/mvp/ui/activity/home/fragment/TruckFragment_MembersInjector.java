/*
 * Dagger members injector for the fragment: it keeps a Provider of HomePresenter and, in
 * injectMembers, takes one presenter from it and hands it to the base fragment's injector to set
 * mPresenter. The static create method is a factory that wraps the provider.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import com.jess.arms.base.BaseNewFragment_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TruckFragment_MembersInjector implements MembersInjector<TruckFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public TruckFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TruckFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new TruckFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TruckFragment instance) {
    BaseNewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
