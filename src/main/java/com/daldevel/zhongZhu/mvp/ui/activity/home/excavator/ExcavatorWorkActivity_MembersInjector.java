/*
 * Dagger members injector for the activity. It keeps a presenter provider and, on each
 * injectMembers call, takes one HomePresenter from it and hands it to the base activity injector,
 * which sets mPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseNewActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ExcavatorWorkActivity_MembersInjector implements MembersInjector<ExcavatorWorkActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ExcavatorWorkActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExcavatorWorkActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ExcavatorWorkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcavatorWorkActivity instance) {
    BaseNewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
