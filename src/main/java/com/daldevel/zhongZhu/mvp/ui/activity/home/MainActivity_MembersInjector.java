/*
 * Injects a HomePresenter into MainActivity by taking one from the provider on each injectMembers
 * call and storing it with BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MainActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked again on every call, so sharing of the presenter depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
