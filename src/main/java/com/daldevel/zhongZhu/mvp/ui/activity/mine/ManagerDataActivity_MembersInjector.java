/*
 * Injects a ManagerDataActivity by getting a UserPresenter from the stored provider and handing it
 * to BaseActivity's injector, which sets it as mPresenter. The static create method wraps the
 * constructor.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerDataActivity_MembersInjector implements MembersInjector<ManagerDataActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ManagerDataActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagerDataActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ManagerDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerDataActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
