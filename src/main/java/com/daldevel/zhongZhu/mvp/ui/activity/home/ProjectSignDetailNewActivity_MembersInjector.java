/*
 * Dagger members injector for ProjectSignDetailNewActivity. On each injectMembers call it takes a
 * HomePresenter from its provider and hands it to the base-activity injector, which sets
 * mPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseNewActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectSignDetailNewActivity_MembersInjector implements MembersInjector<ProjectSignDetailNewActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ProjectSignDetailNewActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectSignDetailNewActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ProjectSignDetailNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectSignDetailNewActivity instance) {
    // Calls get() once per injection; whether it returns the same instance depends on the
    // provider's scope.
    BaseNewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
