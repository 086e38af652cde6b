/*
 * Writes the error handler into the package-visible mErrorHandler field of an
 * OtherBaseUrlPresenter. injectMembers draws a new value from the provider on every call. The
 * static injectMErrorHandler takes a handler that is already in hand, and
 * OtherBaseUrlPresenter_Factory.get uses that route. Both routes end in the same single field
 * assignment.
 */
package com.daldevel.zhongZhu.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OtherBaseUrlPresenter_MembersInjector implements MembersInjector<OtherBaseUrlPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OtherBaseUrlPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OtherBaseUrlPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OtherBaseUrlPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OtherBaseUrlPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(OtherBaseUrlPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
