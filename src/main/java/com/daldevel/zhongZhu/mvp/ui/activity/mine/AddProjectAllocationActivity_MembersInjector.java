/*
 * Supplies the activity's presenter through Dagger: create wraps a UserPresenter provider, and
 * each injectMembers call takes one presenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProjectAllocationActivity_MembersInjector implements MembersInjector<AddProjectAllocationActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public AddProjectAllocationActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddProjectAllocationActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new AddProjectAllocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddProjectAllocationActivity instance) {
    // The provider is asked again on every call, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
