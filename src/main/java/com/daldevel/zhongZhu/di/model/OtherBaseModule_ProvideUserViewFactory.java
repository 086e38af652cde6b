/*
 * Returns to Dagger the view stored in OtherBaseModule, obtained through its provideUserView,
 * after a null check.
 */
package com.daldevel.zhongZhu.di.model;

import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherBaseModule_ProvideUserViewFactory
    implements Factory<OtherBaseUrlContract.View> {
  /**
   * Holds the module that owns the view captured when that module was constructed.
   */
  private final OtherBaseModule module;

  public OtherBaseModule_ProvideUserViewFactory(OtherBaseModule module) {
    this.module = module;
  }

  @Override
  public OtherBaseUrlContract.View get() {
    return provideUserView(module);
  }

  public static OtherBaseModule_ProvideUserViewFactory create(OtherBaseModule module) {
    return new OtherBaseModule_ProvideUserViewFactory(module);
  }

  public static OtherBaseUrlContract.View provideUserView(OtherBaseModule instance) {
    // The module returns its stored field, so this throws NullPointerException exactly when that
    // module was built with a null view.
    return Preconditions.checkNotNull(
        instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
