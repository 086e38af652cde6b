/*
 * Dagger member injector for ForgetPwdActivity: it keeps a UserPresenter provider and, in
 * injectMembers, takes one presenter from it and passes it to BaseActivity's injector, which sets
 * the activity's presenter field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ForgetPwdActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
