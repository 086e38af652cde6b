/*
 * Injects the UserPresenter into a CreateUserActivity. Each injectMembers call takes a presenter
 * from the provider and passes it to BaseActivity's presenter injector. create is a static factory
 * that returns the same thing the constructor builds.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateUserActivity_MembersInjector implements MembersInjector<CreateUserActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public CreateUserActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateUserActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new CreateUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateUserActivity instance) {
    // Asks the provider at each injection. Whether this yields a new or a shared presenter depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
