/*
 * Gives a WorkOrderDetailActivity its HomePresenter. create wraps a provider, and injectMembers
 * takes one presenter from it and stores it through the base activity's injector into the
 * inherited field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderDetailActivity_MembersInjector
    implements MembersInjector<WorkOrderDetailActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public WorkOrderDetailActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkOrderDetailActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new WorkOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkOrderDetailActivity instance) {
    // The provider is queried on each call, so its scope decides whether an instance is reused.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
