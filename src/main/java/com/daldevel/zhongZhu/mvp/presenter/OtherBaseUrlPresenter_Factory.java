/*
 * Dagger factory for OtherBaseUrlPresenter. get builds the presenter through the two-argument
 * constructor via newInstance, then assigns its error handler through
 * OtherBaseUrlPresenter_MembersInjector. The static create returns a factory bound to three
 * providers. The static newInstance returns a bare presenter whose mErrorHandler is still unset,
 * so a caller using it directly must inject the handler itself before sending requests.
 */
package com.daldevel.zhongZhu.mvp.presenter;

import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OtherBaseUrlPresenter_Factory implements Factory<OtherBaseUrlPresenter> {
  private final Provider<OtherBaseUrlContract.Model> modelProvider;

  private final Provider<OtherBaseUrlContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OtherBaseUrlPresenter_Factory(Provider<OtherBaseUrlContract.Model> modelProvider,
      Provider<OtherBaseUrlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public OtherBaseUrlPresenter get() {
    OtherBaseUrlPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // This step follows construction because the chosen constructor takes no handler. Without it,
    // each request's SubscriberHandler would be built with a null mErrorHandler.
    OtherBaseUrlPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static OtherBaseUrlPresenter_Factory create(
      Provider<OtherBaseUrlContract.Model> modelProvider,
      Provider<OtherBaseUrlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OtherBaseUrlPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static OtherBaseUrlPresenter newInstance(OtherBaseUrlContract.Model model,
      OtherBaseUrlContract.View rootView) {
    return new OtherBaseUrlPresenter(model, rootView);
  }
}
