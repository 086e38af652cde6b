/*
 * Builds a component that keeps no fields and injects nothing, while still requiring that a
 * non-null AppComponent be supplied before build.
 */
package com.daldevel.zhongZhu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.daldevel.zhongZhu.di.model.OtherBaseModule;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOtherBaseUrlComponent implements OtherBaseUrlComponent {
  private DaggerOtherBaseUrlComponent(AppComponent appComponentParam) {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder otherBaseModule(OtherBaseModule otherBaseModule) {
      // Rejects null, then keeps nothing from the module.
      Preconditions.checkNotNull(otherBaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OtherBaseUrlComponent build() {
      // Throws IllegalStateException if appComponent was never set; each successful call returns a
      // new instance.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOtherBaseUrlComponent(appComponent);
    }
  }
}
