/*
 * Dagger factory that creates a UserModel from an IRepositoryManager obtained through a Provider.
 */
package com.daldevel.zhongZhu.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  /**
   * Kept as a Provider and resolved on every get(), so whether the same IRepositoryManager is
   * reused depends on how that provider is bound.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every call reads the provider again and builds a fresh UserModel. The factory itself caches
   * nothing.
   */
  @Override
  public UserModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static UserModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a UserModel straight from a given manager without any Provider; get() delegates here.
   */
  public static UserModel newInstance(IRepositoryManager repositoryManager) {
    return new UserModel(repositoryManager);
  }
}
