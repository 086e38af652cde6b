/*
 * Injects the presenter into StageCrewActivity. It keeps a provider of HomePresenter, and on each
 * injectMembers call it takes one presenter from that provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter to set on the activity. create is a static factory
 * that builds the same injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StageCrewActivity_MembersInjector implements MembersInjector<StageCrewActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public StageCrewActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StageCrewActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new StageCrewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StageCrewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
