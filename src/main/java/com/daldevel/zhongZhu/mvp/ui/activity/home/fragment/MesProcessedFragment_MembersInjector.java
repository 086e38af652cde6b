/*
 * Supplies a MesProcessedFragment with its HomePresenter: the constructor or create keeps a
 * Provider, and each injectMembers call takes one presenter from it and passes it with the
 * fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MesProcessedFragment_MembersInjector implements MembersInjector<MesProcessedFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MesProcessedFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MesProcessedFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new MesProcessedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MesProcessedFragment instance) {
    // get runs once per injection, so the provider's scope decides whether presenters are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
