/*
 * Supplies OtherBaseUrlModel instances for Dagger: each get() asks the stored provider for an
 * IRepositoryManager and passes it through newInstance to the constructor, so every call builds a
 * new model.
 */
package com.daldevel.zhongZhu.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherBaseUrlModel_Factory implements Factory<OtherBaseUrlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OtherBaseUrlModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OtherBaseUrlModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static OtherBaseUrlModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OtherBaseUrlModel_Factory(repositoryManagerProvider);
  }

  public static OtherBaseUrlModel newInstance(IRepositoryManager repositoryManager) {
    return new OtherBaseUrlModel(repositoryManager);
  }
}
