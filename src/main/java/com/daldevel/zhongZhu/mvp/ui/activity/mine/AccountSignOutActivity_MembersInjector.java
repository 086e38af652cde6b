/*
 * Dagger members injector for AccountSignOutActivity. It keeps a UserPresenter provider and, on
 * each injectMembers call, takes one presenter from it and passes it to the base activity's
 * presenter injector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSignOutActivity_MembersInjector implements MembersInjector<AccountSignOutActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public AccountSignOutActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountSignOutActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new AccountSignOutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountSignOutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
