/*
 * Dagger members injector for AccountSafeActivity. It keeps a UserPresenter provider and, on each
 * injectMembers call, takes one presenter from it and passes it to the base activity's presenter
 * injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSafeActivity_MembersInjector implements MembersInjector<AccountSafeActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public AccountSafeActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountSafeActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new AccountSafeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountSafeActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
