package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import com.jess.arms.base.BaseNewFragment_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the presenter field inherited from BaseNewFragment.
 */
public final class FleetFragment_MembersInjector implements MembersInjector<FleetFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public FleetFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   *
   * Creates a new instance of {@link MembersInjector} which injects the given {@code fragment}.
   *
   */
  public static MembersInjector<FleetFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new FleetFragment_MembersInjector(mPresenterProvider);
  }

  /**
   *
   * Injects the members of the given {@code fragment}.
   *
   */
  @Override
  public void injectMembers(FleetFragment fragment) {
    // Each injection sets the presenter to whatever the provider returns at that moment.
    BaseNewFragment_MembersInjector.injectMPresenter(fragment, mPresenterProvider.get());
  }
}
