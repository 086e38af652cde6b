/*
 * Injects a FinanceActivity by taking a UserPresenter from the stored provider and passing it to
 * BaseActivity's injector, which assigns it as the activity's mPresenter. The static create method
 * builds the same injector as the constructor.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceActivity_MembersInjector implements MembersInjector<FinanceActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public FinanceActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinanceActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new FinanceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinanceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
