/*
 * A Dagger members injector for the project detail screen: it holds a HomePresenter provider and,
 * on each injectMembers call, takes one presenter from it and stores it in the activity through
 * the BaseNewActivity injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseNewActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectDetailNewActivity_MembersInjector implements MembersInjector<ProjectDetailNewActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ProjectDetailNewActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailNewActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ProjectDetailNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailNewActivity instance) {
    // Calls get() once per injection, so whether the same presenter is shared depends on the
    // provider's scope.
    BaseNewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
