/*
 * A Dagger members injector for the project sign detail page: it keeps a HomePresenter provider
 * and, on each injectMembers call, takes one presenter and sets it through the BaseActivity
 * injector.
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
public final class ProjectSignDetailActivity_MembersInjector implements MembersInjector<ProjectSignDetailActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ProjectSignDetailActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectSignDetailActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ProjectSignDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectSignDetailActivity instance) {
    // Provider scope decides whether each injection gets a fresh presenter or a shared one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
