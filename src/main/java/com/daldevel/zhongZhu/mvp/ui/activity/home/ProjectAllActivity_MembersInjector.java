/*
 * Supplies ProjectAllActivity with its presenter. It holds a Provider of HomePresenter, and when
 * injectMembers runs it takes one instance from that provider and hands it to the base activity's
 * presenter injection. create is a static factory that calls the same constructor.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectAllActivity_MembersInjector implements MembersInjector<ProjectAllActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ProjectAllActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectAllActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ProjectAllActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectAllActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
