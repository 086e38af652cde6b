/*
 * Gives LoginActivity its presenter: injectMembers asks the provider given at construction, or
 * through create, for a UserPresenter on each call and passes it to
 * BaseActivity_MembersInjector.injectMPresenter with the activity.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
