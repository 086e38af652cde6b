/*
 * Injects a HomePresenter into HomeMenuActivity. The provider given at construction is asked for a
 * presenter on each injectMembers call, and the result is stored through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMenuActivity_MembersInjector implements MembersInjector<HomeMenuActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeMenuActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMenuActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeMenuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMenuActivity instance) {
    // get() is called on every injection, so whether the presenter is shared depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
