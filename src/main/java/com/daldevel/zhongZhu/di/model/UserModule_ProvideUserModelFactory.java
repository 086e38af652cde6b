/*
 * Supplies UserContract.Model to Dagger. Each get() takes a UserModel from the provider, hands it
 * to UserModule.provideUserModel, and returns that method's result.
 */
package com.daldevel.zhongZhu.di.model;

import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  /**
   * This provider is queried on each get() rather than once, so instance reuse is decided by its
   * own binding.
   */
  private final Provider<UserModel> modelProvider;

  public UserModule_ProvideUserModelFactory(UserModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    return provideUserModel(module, modelProvider.get());
  }

  public static UserModule_ProvideUserModelFactory create(
      UserModule module, Provider<UserModel> modelProvider) {
    return new UserModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static UserContract.Model provideUserModel(UserModule instance, UserModel model) {
    // Turns a null from the module into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideUserModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
