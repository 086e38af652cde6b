/*
 * Dagger members injector for SignAddUserActivity. On each injectMembers call it takes a
 * HomePresenter from its provider and passes it to BaseActivity's injector to set mPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignAddUserActivity_MembersInjector implements MembersInjector<SignAddUserActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public SignAddUserActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory equivalent to the constructor; nothing is fetched from the provider until
   * injectMembers runs.
   */
  public static MembersInjector<SignAddUserActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new SignAddUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignAddUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
