/*
 * Gives AddExcavatorActivity its HomePresenter. Each injectMembers call takes a fresh value from
 * the provider and stores it in the activity's mPresenter field through
 * BaseActivity_MembersInjector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddExcavatorActivity_MembersInjector implements MembersInjector<AddExcavatorActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public AddExcavatorActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AddExcavatorActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new AddExcavatorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddExcavatorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
