/*
 * Dagger member injector that sets the mPresenter field of a BaseNewFragment. Each call to
 * injectMembers asks the Provider for a value and passes it to the static setter, which other
 * generated code can also call directly.
 */
package com.jess.arms.base;

import androidx.databinding.ViewDataBinding;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseNewFragment_MembersInjector<P extends IPresenter, VDB extends ViewDataBinding> implements MembersInjector<BaseNewFragment<P, VDB>> {
    private final Provider<P> mPresenterProvider;

    public BaseNewFragment_MembersInjector(Provider<P> provider) {
        mPresenterProvider = provider;
    }

    public static <P extends IPresenter, VDB extends ViewDataBinding> MembersInjector<BaseNewFragment<P, VDB>> create(Provider<P> provider) {
        // Raw constructor call, whose unchecked conversion the class-level SuppressWarnings
        // covers.
        return new BaseNewFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(BaseNewFragment<P, VDB> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter, VDB extends ViewDataBinding> void injectMPresenter(BaseNewFragment<P, VDB> instance, P mPresenter) {
        // Assigns the field directly, so mPresenter must stay visible to this package and must not
        // be private.
        instance.mPresenter = mPresenter;
    }
}
