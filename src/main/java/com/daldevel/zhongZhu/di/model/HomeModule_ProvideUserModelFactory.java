/*
 * Supplies a HomeContract.Model to Dagger. Each get() takes a HomeModel from the injected
 * provider, passes it to the module's provideUserModel, and returns that method's result.
 */
package com.daldevel.zhongZhu.di.model;

import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideUserModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideUserModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    // The provider is asked again on every call, so whether the same HomeModel is reused depends
    // on how that provider is bound.
    return provideUserModel(module, modelProvider.get());
  }

  public static HomeModule_ProvideUserModelFactory create(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static HomeContract.Model provideUserModel(HomeModule instance, HomeModel model) {
    // A null from the module throws NullPointerException with the message below instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideUserModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
