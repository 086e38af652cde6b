/*
 * Supplies ProjectDetailActivity's presenter: it holds a Provider of HomePresenter, and on each
 * injectMembers call it takes one presenter from the provider and hands it to
 * BaseActivity_MembersInjector to set on the activity.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailActivity_MembersInjector implements MembersInjector<ProjectDetailActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ProjectDetailActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ProjectDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailActivity instance) {
    // The provider is asked for a presenter on every injection call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
