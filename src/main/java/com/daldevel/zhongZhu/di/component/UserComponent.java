/*
 * Declares the injector for the login, account, password, company, finance, project-allocation,
 * contact and excavator-user screens. As DaggerUserComponent shows, each inject method gives the
 * screen the one UserPresenter built from UserModule's model and view and AppComponent's
 * repository manager and error handler.
 */
package com.daldevel.zhongZhu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.ui.activity.company.AddCompanyActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.company.CreateCompanyActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.company.CreateUserActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ContactPeopleDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorConfigActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.ContactPeopleFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MineFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.login.ForgetPwdActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.login.LoginActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.login.OneKeyLoginActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.AccountSafeActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.AccountSignOutActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.AddExcavatorUserActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.AddManageDataActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.AddProjectAllocationActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.CompanyManageActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.EditUserInfoActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.ExcavatorManageActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.FinanceActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.ManagerDataActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.ProjectAllocationActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.mine.SetPwdActivity;

import dagger.Component;

/**
 * Because of ActivityScope, the memoized presenter lives as long as the component instance, not
 * one screen. Screens injected by the same built component therefore share one presenter, while
 * separately built components each have their own.
 */
@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {
    /**
     * LoginActivity, like every activity here, receives only the base class presenter field from
     * this component.
     */
    void inject(LoginActivity activity);

    void inject(CreateUserActivity activity);

    void inject(AddCompanyActivity activity);

    void inject(CreateCompanyActivity activity);

    void inject(EditUserInfoActivity activity);

    /**
     * MineFragment and ContactPeopleFragment are the fragment entries; they are injected through
     * the base fragment path but get the same presenter.
     */
    void inject(MineFragment activity);

    void inject(CompanyManageActivity activity);

    void inject(FinanceActivity activity);

    void inject(ProjectAllocationActivity activity);

    void inject(SetPwdActivity activity);

    void inject(AddProjectAllocationActivity activity);

    void inject(AccountSafeActivity activity);

    void inject(OneKeyLoginActivity activity);

    void inject(ContactPeopleFragment activity);

    void inject(AccountSignOutActivity activity);

    void inject(ContactPeopleDetailActivity activity);

    void inject(ForgetPwdActivity activity);

    void inject(ExcavatorManageActivity activity);

    void inject(AddExcavatorUserActivity activity);

    void inject(ExcavatorConfigActivity activity);

    void inject(ManagerDataActivity activity);

    /**
     * A new screen that needs the user presenter must gain an overload here, together with a
     * matching method in the implementing class.
     */
    void inject(AddManageDataActivity activity);
}
