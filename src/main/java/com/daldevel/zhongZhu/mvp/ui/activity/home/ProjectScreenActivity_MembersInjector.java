/*
 * A Dagger members injector for the project screen page: it holds a HomePresenter provider and, on
 * injectMembers, takes one presenter and sets it through the BaseActivity injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectScreenActivity_MembersInjector implements MembersInjector<ProjectScreenActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ProjectScreenActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectScreenActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ProjectScreenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectScreenActivity instance) {
    // The provider is asked once per injection, and its scope decides whether a presenter is
    // reused.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
