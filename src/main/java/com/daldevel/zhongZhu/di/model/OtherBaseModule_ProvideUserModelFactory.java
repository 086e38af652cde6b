/*
 * Gives Dagger an OtherBaseUrlContract.Model by fetching an OtherBaseUrlModel from its provider.
 * It passes that model through OtherBaseModule.provideUserModel, which returns the same object
 * typed as the contract.
 */
package com.daldevel.zhongZhu.di.model;

import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.OtherBaseUrlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OtherBaseModule_ProvideUserModelFactory
    implements Factory<OtherBaseUrlContract.Model> {
  private final OtherBaseModule module;

  /**
   * This provider is queried on each get(), not once at construction.
   */
  private final Provider<OtherBaseUrlModel> modelProvider;

  public OtherBaseModule_ProvideUserModelFactory(
      OtherBaseModule module, Provider<OtherBaseUrlModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OtherBaseUrlContract.Model get() {
    // This call caches nothing itself, so each get() repeats both the provider lookup and the
    // module call.
    return provideUserModel(module, modelProvider.get());
  }

  public static OtherBaseModule_ProvideUserModelFactory create(
      OtherBaseModule module, Provider<OtherBaseUrlModel> modelProvider) {
    return new OtherBaseModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static OtherBaseUrlContract.Model provideUserModel(
      OtherBaseModule instance, OtherBaseUrlModel model) {
    // A null model passes straight through the module method and is rejected here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideUserModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
