/*
 * Sets UserPresenter's injected RxErrorHandler field after the object is constructed, asking the
 * provider for a value on each injectMembers call.
 */
package com.daldevel.zhongZhu.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public UserPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    public static MembersInjector<UserPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new UserPresenter_MembersInjector(mErrorHandlerProvider);
    }

    @Override
    public void injectMembers(UserPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
    }

    /**
     * Writes the package-visible field directly, so mErrorHandler in UserPresenter has to stay
     * reachable from this package.
     */
    public static void injectMErrorHandler(UserPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}
