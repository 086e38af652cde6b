/*
 * Injects the HomePresenter into a JoinCompanyActivity. injectMembers takes a presenter from the
 * provider and hands it to BaseActivity's presenter injector. create is a static factory
 * equivalent to calling the constructor.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinCompanyActivity_MembersInjector implements MembersInjector<JoinCompanyActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public JoinCompanyActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JoinCompanyActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new JoinCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JoinCompanyActivity instance) {
    // The provider is asked at each injection. Its scope decides whether the presenter is shared
    // or new.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
