/*
 * Supplies a MesWaitFragment with its HomePresenter. The injector keeps a provider, and on each
 * injectMembers call it takes one presenter from the provider and stores it in the fragment's
 * presenter field through the base fragment's injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MesWaitFragment_MembersInjector implements MembersInjector<MesWaitFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MesWaitFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MesWaitFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new MesWaitFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MesWaitFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
