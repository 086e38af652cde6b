/*
 * Dagger members injector for the project list activity: on each injectMembers call it takes a
 * value from the UserPresenter provider and stores it as the activity's presenter through the base
 * activity's injector. The provider is asked once per injection, so its own scoping decides
 * whether presenters are shared.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectAllocationActivity_MembersInjector implements MembersInjector<ProjectAllocationActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ProjectAllocationActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectAllocationActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ProjectAllocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectAllocationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
