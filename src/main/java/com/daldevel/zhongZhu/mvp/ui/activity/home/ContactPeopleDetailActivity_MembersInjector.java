/*
 * Supplies a ContactPeopleDetailActivity with its UserPresenter: it stores a provider, and each
 * injectMembers call asks that provider for a value and hands it to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static shortcut for the constructor.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactPeopleDetailActivity_MembersInjector implements MembersInjector<ContactPeopleDetailActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ContactPeopleDetailActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactPeopleDetailActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ContactPeopleDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactPeopleDetailActivity instance) {
    // Sets the mPresenter field declared on BaseActivity, so this call must happen before the
    // activity uses its presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
