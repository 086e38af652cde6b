/*
 * Dagger member injector for AddProjectActivity: it holds a presenter provider and, on injection,
 * asks it for a HomePresenter and hands that to the activity through the base activity's presenter
 * injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProjectActivity_MembersInjector implements MembersInjector<AddProjectActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public AddProjectActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddProjectActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new AddProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddProjectActivity instance) {
    // A presenter is requested on every injection call, so the provider's own scope decides
    // whether the instance is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
