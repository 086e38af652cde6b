/*
 * Dagger MembersInjector for ContactPeopleFragment. It keeps a Provider of UserPresenter, and each
 * injectMembers call takes one presenter from that provider and hands it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactPeopleFragment_MembersInjector implements MembersInjector<ContactPeopleFragment> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ContactPeopleFragment_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactPeopleFragment> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ContactPeopleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactPeopleFragment instance) {
    // A new get() runs on each call, so whether two fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
