/*
 * Supplies the activity's presenter: create wraps a Provider of HomePresenter, and injectMembers
 * takes one presenter from it for each instance and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddParameterActivity_MembersInjector implements MembersInjector<AddParameterActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public AddParameterActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddParameterActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new AddParameterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddParameterActivity instance) {
    // Calls the provider on each injection, so the provider's scope decides whether instances
    // share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
