/*
 * Supplies a HomePresenter to a ProjectSignFragment. create wraps a provider, and each
 * injectMembers call takes a presenter from that provider and passes it to the base fragment's
 * injector, which stores it in mPresenter.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectSignFragment_MembersInjector implements MembersInjector<ProjectSignFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public ProjectSignFragment_MembersInjector(
        Provider<HomePresenter> mPresenterProvider ) {
        this.mPresenterProvider = mPresenterProvider;}

    public static MembersInjector<ProjectSignFragment> create(
        Provider<HomePresenter> mPresenterProvider) {
        return new ProjectSignFragment_MembersInjector(
            mPresenterProvider
        );}

    @Override
    public void injectMembers( ProjectSignFragment instance ) {
        // A new provider.get() runs on each injection, so whether the presenter is shared depends
        // on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter( instance, mPresenterProvider.get() );
  }
}
