/*
 * Dagger members injector for ExcavatorConfigActivity. It holds a Provider of UserPresenter, and
 * each injectMembers call takes a presenter from it and passes it to the base activity's injector,
 * which sets the activity's mPresenter field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcavatorConfigActivity_MembersInjector implements MembersInjector<ExcavatorConfigActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ExcavatorConfigActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that the Dagger component uses to build this injector from the provider.
   */
  public static MembersInjector<ExcavatorConfigActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ExcavatorConfigActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExcavatorConfigActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
