/*
 * Supplies a CoupletActivity with its HomePresenter: it holds a provider, and each injectMembers
 * call takes a value from it and sets it through BaseActivity_MembersInjector.injectMPresenter.
 * create is a static shortcut for the constructor.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupletActivity_MembersInjector implements MembersInjector<CoupletActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public CoupletActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoupletActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new CoupletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoupletActivity instance) {
    // Must run before the activity calls mPresenter, since that field stays unset until then.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
