/*
 * Hands Dagger the HomeContract.View that comes from the module's provideUserView, checking each
 * result for null.
 */
package com.daldevel.zhongZhu.di.model;

import com.daldevel.zhongZhu.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideUserViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideUserViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    // Nothing is cached here, so every get() calls the module again.
    return provideUserView(module);
  }

  public static HomeModule_ProvideUserViewFactory create(HomeModule module) {
    return new HomeModule_ProvideUserViewFactory(module);
  }

  public static HomeContract.View provideUserView(HomeModule instance) {
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
