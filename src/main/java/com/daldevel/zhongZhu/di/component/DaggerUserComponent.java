/*
 * Implements UserComponent by building a graph of providers once, when the component is
 * constructed. The repository manager and the error handler are fetched from AppComponent, a
 * UserModel is built from the repository manager, and UserModule turns it into the contract Model
 * and supplies the View. Those three feed a single UserPresenter, and each inject method stores
 * that presenter in the screen's mPresenter field through the base activity or base fragment
 * injector. Instances come only from Builder, which needs both a UserModule and an AppComponent.
 * Because the presenter provider is wrapped in DoubleCheck, every screen injected by one component
 * instance receives the same UserPresenter.
 */
package com.daldevel.zhongZhu.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.di.model.UserModule_ProvideUserModelFactory;
import com.daldevel.zhongZhu.di.model.UserModule_ProvideUserViewFactory;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.UserModel;
import com.daldevel.zhongZhu.mvp.model.UserModel_Factory;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter_Factory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserComponent implements UserComponent {
  /**
   * Memoized through DoubleCheck, so at most one UserModel is created per component, and only on
   * the first request.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Not memoized: each get asks AppComponent again, so whatever AppComponent returns is passed
   * through unchanged.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Memoized, so UserModule's provide method runs at most once and always wraps the shared
   * UserModel above.
   */
  private Provider<UserContract.Model> provideUserModelProvider;

  /**
   * Depends only on the module, so every presenter built here gets the view that UserModule
   * supplies.
   */
  private Provider<UserContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Holds the single presenter that all inject methods share for the lifetime of this component.
   */
  private Provider<UserPresenter> userPresenterProvider;

  /**
   * Private so that the only caller is Builder.build, which has already checked that both
   * arguments are non-null.
   */
  private DaggerUserComponent(UserModule userModuleParam, AppComponent appComponentParam) {

    initialize(userModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final UserModule userModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Nothing is constructed here; the UserModel is built on the first get and then reused.
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider = DoubleCheck.provider(UserModule_ProvideUserModelFactory.create(userModuleParam, userModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(UserModule_ProvideUserViewFactory.create(userModuleParam));
    // Left unwrapped, like the repository manager provider, so caching of the error handler is up
    // to AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter is created lazily on the first inject call, from the memoized model and view
    // plus the error handler, and is then returned to every later caller.
    this.userPresenterProvider = DoubleCheck.provider(UserPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  /**
   * Each public inject overload delegates to a private helper. The helper returns the instance,
   * but these overloads discard that return value.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(CreateUserActivity activity) {
    injectCreateUserActivity(activity);
  }

  @Override
  public void inject(AddCompanyActivity activity) {
    injectAddCompanyActivity(activity);
  }

  @Override
  public void inject(CreateCompanyActivity activity) {
    injectCreateCompanyActivity(activity);
  }

  @Override
  public void inject(EditUserInfoActivity activity) {
    injectEditUserInfoActivity(activity);
  }

  /**
   * A fragment goes through BaseFragment_MembersInjector instead of the activity injector, but it
   * still receives the same shared presenter.
   */
  @Override
  public void inject(MineFragment activity) {
    injectMineFragment(activity);
  }

  @Override
  public void inject(CompanyManageActivity activity) {
    injectCompanyManageActivity(activity);
  }

  @Override
  public void inject(FinanceActivity activity) {
    injectFinanceActivity(activity);
  }

  @Override
  public void inject(ProjectAllocationActivity activity) {
    injectProjectAllocationActivity(activity);
  }

  @Override
  public void inject(SetPwdActivity activity) {
    injectSetPwdActivity(activity);
  }

  @Override
  public void inject(AddProjectAllocationActivity activity) {
    injectAddProjectAllocationActivity(activity);
  }

  @Override
  public void inject(AccountSafeActivity activity) {
    injectAccountSafeActivity(activity);
  }

  @Override
  public void inject(OneKeyLoginActivity activity) {
    injectOneKeyLoginActivity(activity);
  }

  @Override
  public void inject(ContactPeopleFragment activity) {
    injectContactPeopleFragment(activity);
  }

  @Override
  public void inject(AccountSignOutActivity activity) {
    injectAccountSignOutActivity(activity);
  }

  @Override
  public void inject(ContactPeopleDetailActivity activity) {
    injectContactPeopleDetailActivity(activity);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    injectForgetPwdActivity(activity);
  }

  @Override
  public void inject(ExcavatorManageActivity activity) {
    injectExcavatorManageActivity(activity);
  }

  @Override
  public void inject(AddExcavatorUserActivity activity) {
    injectAddExcavatorUserActivity(activity);
  }

  @Override
  public void inject(ExcavatorConfigActivity activity) {
    injectExcavatorConfigActivity(activity);
  }

  @Override
  public void inject(ManagerDataActivity activity) {
    injectManagerDataActivity(activity);
  }

  @Override
  public void inject(AddManageDataActivity activity) {
    injectAddManageDataActivity(activity);
  }

  /**
   * The first get anywhere builds the presenter; later calls, from this or any other screen,
   * return that same object.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private CreateUserActivity injectCreateUserActivity(CreateUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private AddCompanyActivity injectAddCompanyActivity(AddCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private CreateCompanyActivity injectCreateCompanyActivity(CreateCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private EditUserInfoActivity injectEditUserInfoActivity(EditUserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Uses the fragment base injector because MineFragment is injected through BaseFragment's
    // presenter field.
    BaseFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private CompanyManageActivity injectCompanyManageActivity(CompanyManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private FinanceActivity injectFinanceActivity(FinanceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ProjectAllocationActivity injectProjectAllocationActivity(
      ProjectAllocationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private SetPwdActivity injectSetPwdActivity(SetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private AddProjectAllocationActivity injectAddProjectAllocationActivity(
      AddProjectAllocationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private AccountSafeActivity injectAccountSafeActivity(AccountSafeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private OneKeyLoginActivity injectOneKeyLoginActivity(OneKeyLoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * Same pattern as MineFragment: the fragment base injector sets the shared presenter.
   */
  private ContactPeopleFragment injectContactPeopleFragment(ContactPeopleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private AccountSignOutActivity injectAccountSignOutActivity(AccountSignOutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ContactPeopleDetailActivity injectContactPeopleDetailActivity(
      ContactPeopleDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ExcavatorManageActivity injectExcavatorManageActivity(ExcavatorManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private AddExcavatorUserActivity injectAddExcavatorUserActivity(
      AddExcavatorUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ExcavatorConfigActivity injectExcavatorConfigActivity(ExcavatorConfigActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ManagerDataActivity injectManagerDataActivity(ManagerDataActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * Like the other helpers, this sets only the base class presenter field and nothing declared in
   * the screen itself.
   */
  private AddManageDataActivity injectAddManageDataActivity(AddManageDataActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent's repositoryManager method to the Provider interface. A null result throws
   * NullPointerException carrying the message below, instead of letting null spread into
   * UserModel.
   */
  private static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for rxErrorHandler, with the same non-null check on every get.
   */
  private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Each setter returns the builder so calls can be chained
   * before build.
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null straight away; a second call replaces the earlier module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called, so
     * an incomplete builder fails here rather than later during injection.
     */
    public UserComponent build() {
      Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserComponent(userModule, appComponent);
    }
  }
}
