/*
 * Supplies the activity's mPresenter: injectMembers takes a UserPresenter from the provider and
 * hands it to the base activity's presenter injector. The provider is held from construction, and
 * each injection calls get() once.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddManageDataActivity_MembersInjector implements MembersInjector<AddManageDataActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public AddManageDataActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddManageDataActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new AddManageDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddManageDataActivity instance) {
    // Must run before any code in the activity calls mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
