/*
 * Dagger injector for AddMuckActivity: it keeps a HomePresenter provider, and each injectMembers
 * call takes a presenter from it and passes it to the base activity's injectMPresenter. Whether
 * every call gets a new presenter depends on the provider's scope.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMuckActivity_MembersInjector implements MembersInjector<AddMuckActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public AddMuckActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddMuckActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new AddMuckActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddMuckActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
