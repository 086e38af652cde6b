/*
 * Supplies an OrderEditActivity with its HomePresenter. create wraps the provider, and
 * injectMembers asks the provider for a presenter and passes it to the base activity's injector,
 * which sets the presenter field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEditActivity_MembersInjector implements MembersInjector<OrderEditActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public OrderEditActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderEditActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new OrderEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
