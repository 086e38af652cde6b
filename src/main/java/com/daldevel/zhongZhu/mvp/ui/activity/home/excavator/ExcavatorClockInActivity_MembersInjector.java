/*
 * Dagger members injector for ExcavatorClockInActivity. It holds a Provider of HomePresenter, and
 * each injectMembers call takes a presenter from it and stores it as the activity's mPresenter
 * through BaseNewActivity_MembersInjector.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import com.jess.arms.base.BaseNewActivity_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ExcavatorClockInActivity_MembersInjector implements MembersInjector<ExcavatorClockInActivity> {
    private final Provider<HomePresenter> mPresenterProvider;

    public ExcavatorClockInActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExcavatorClockInActivity> create(
            Provider<HomePresenter> mPresenterProvider) {
        return new ExcavatorClockInActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExcavatorClockInActivity instance) {
        // Whether this is a new or a shared presenter depends on the provider's scope.
        BaseNewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
