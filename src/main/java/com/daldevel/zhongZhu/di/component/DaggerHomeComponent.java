/*
 * Builds, for every screen listed below, one HomePresenter and the chain of objects behind it,
 * then hands that presenter to each screen passed to an inject method. Builder takes a HomeModule
 * and an AppComponent, and build refuses to go on unless both were given. The constructor then
 * runs initialize, which links providers in a fixed order: the AppComponent's repository manager
 * feeds HomeModel, which feeds the module's HomeContract.Model, and that, the module's
 * HomeContract.View and the AppComponent's RxErrorHandler feed HomePresenter. Nothing is
 * constructed until the first inject call asks for the presenter. After that every screen injected
 * through the same component instance gets the same cached presenter.
 */
package com.daldevel.zhongZhu.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseNewActivity_MembersInjector;
import com.jess.arms.base.BaseNewFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.di.model.HomeModule_ProvideUserModelFactory;
import com.daldevel.zhongZhu.di.model.HomeModule_ProvideUserViewFactory;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.model.HomeModel;
import com.daldevel.zhongZhu.mvp.model.HomeModel_Factory;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter_Factory;
import com.daldevel.zhongZhu.mvp.ui.activity.company.CreateNewCompanyActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.company.JoinCompanyActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.AddMuckActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.AddParameterActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.AddProjectActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.CoupletActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.HomeMenuActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MainActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MesActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MesAllActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MesTypeActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.MuckItemActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.OrderEditActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ParameterItemActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectAllActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectDetailNewActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectScreenActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectSignDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.ProjectSignDetailNewActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.SignAddUserActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.SignUpdateActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.SignUserActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.WorkOrderDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.AddExcavatorActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorClockInActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorClockOutActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorConfigurationActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorIdentifyActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorStateActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorWorkActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.ExcavatorWorkDetailActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.StageCrewActivity;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.fragment.ExcavatorFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.fragment.ExcavatorProjectFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.FleetFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.ManageFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MesProcessedFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MesSysFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.MesWaitFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.ProjectSignFragment;
import com.daldevel.zhongZhu.mvp.ui.activity.home.fragment.TruckFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements HomeComponent with one private helper per inject method. Each instance keeps its own
 * cached HomeModel, model, view and presenter, so objects are shared only among screens injected
 * through the same instance, not across separate build calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeComponent implements HomeComponent {
  // Wrapped in DoubleCheck in initialize, so at most one HomeModel is built per component; it is
  // read only by provideUserModelProvider.
  private Provider<HomeModel> homeModelProvider;

  // Not cached: every get asks the AppComponent again and fails if it hands back null.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  // Cached HomeContract.Model produced by the module from the single HomeModel above.
  private Provider<HomeContract.Model> provideUserModelProvider;

  // Cached HomeContract.View; its factory takes no other provider, so its value depends only on
  // the HomeModule passed to the builder.
  private Provider<HomeContract.View> provideUserViewProvider;

  // Not cached, like repositoryManagerProvider; a new lookup on the AppComponent happens whenever
  // the presenter factory asks.
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // Read by every inject helper below; because it is cached, the first get builds the presenter
  // and its dependencies and later gets return that same object.
  private Provider<HomePresenter> homePresenterProvider;

  // Reached only through Builder.build, which has already checked that neither argument is null.
  private DaggerHomeComponent(HomeModule homeModuleParam, AppComponent appComponentParam) {

    initialize(homeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each field is assigned before the next factory receives it, because the factories keep the
  // provider reference they are given; reordering these steps would hand a factory a null provider
  // and fail only later, on the first get. Trace of the first inject: homePresenterProvider.get()
  // builds HomePresenter, pulling the model (which pulls HomeModel, which pulls the repository
  // manager), the view and the error handler. A second inject call builds nothing.
  @SuppressWarnings("unchecked")
  private void initialize(final HomeModule homeModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck makes get build the object once, even if two threads call it together, then
    // return the stored result.
    this.homeModelProvider =
        DoubleCheck.provider(
            HomeModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(
            HomeModule_ProvideUserModelFactory.create(homeModuleParam, homeModelProvider));
    // Built from the module alone, so this step could run at any point before
    // homePresenterProvider is created.
    this.provideUserViewProvider =
        DoubleCheck.provider(HomeModule_ProvideUserViewFactory.create(homeModuleParam));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    // Must come last, since it takes three providers assigned above; creating the factory here
    // constructs no presenter yet.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider));
  }

  // Each public inject method forwards to a private helper of matching name; the helpers differ
  // only in which base class's members injector sets the presenter field, and that choice has to
  // match the screen's superclass.
  @Override
  public void inject(ProjectSignFragment fragment) {
    injectProjectSignFragment(fragment);
  }

  @Override
  public void inject(ProjectDetailActivity activity) {
    injectProjectDetailActivity(activity);
  }

  @Override
  public void inject(ProjectDetailNewActivity activity) {
    injectProjectDetailNewActivity(activity);
  }

  @Override
  public void inject(ProjectAllActivity activity) {
    injectProjectAllActivity(activity);
  }

  @Override
  public void inject(WorkOrderDetailActivity activity) {
    injectWorkOrderDetailActivity(activity);
  }

  @Override
  public void inject(ProjectScreenActivity activity) {
    injectProjectScreenActivity(activity);
  }

  @Override
  public void inject(AddProjectActivity activity) {
    injectAddProjectActivity(activity);
  }

  @Override
  public void inject(JoinCompanyActivity activity) {
    injectJoinCompanyActivity(activity);
  }

  @Override
  public void inject(CreateNewCompanyActivity activity) {
    injectCreateNewCompanyActivity(activity);
  }

  @Override
  public void inject(ProjectSignDetailActivity activity) {
    injectProjectSignDetailActivity(activity);
  }

  @Override
  public void inject(HomeMenuActivity activity) {
    injectHomeMenuActivity(activity);
  }

  @Override
  public void inject(AddParameterActivity activity) {
    injectAddParameterActivity(activity);
  }

  @Override
  public void inject(MuckItemActivity activity) {
    injectMuckItemActivity(activity);
  }

  @Override
  public void inject(AddMuckActivity activity) {
    injectAddMuckActivity(activity);
  }

  @Override
  public void inject(SignUpdateActivity activity) {
    injectSignUpdateActivity(activity);
  }

  @Override
  public void inject(OrderEditActivity activity) {
    injectOrderEditActivity(activity);
  }

  @Override
  public void inject(MesActivity activity) {
    injectMesActivity(activity);
  }

  @Override
  public void inject(MesTypeActivity activity) {
    injectMesTypeActivity(activity);
  }

  @Override
  public void inject(ManageFragment fragment) {
    injectManageFragment(fragment);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(MesSysFragment fragment) {
    injectMesSysFragment(fragment);
  }

  @Override
  public void inject(MesWaitFragment fragment) {
    injectMesWaitFragment(fragment);
  }

  @Override
  public void inject(MesProcessedFragment fragment) {
    injectMesProcessedFragment(fragment);
  }

  @Override
  public void inject(TruckFragment fragment) {
    injectTruckFragment(fragment);
  }

  @Override
  public void inject(FleetFragment fragment) {
    injectFleetFragment(fragment);
  }

  @Override
  public void inject(ProjectSignDetailNewActivity activity) {
    injectProjectSignDetailNewActivity(activity);
  }

  @Override
  public void inject(CoupletActivity activity) {
    injectCoupletActivity(activity);
  }

  @Override
  public void inject(ParameterItemActivity activity) {
    injectParameterItemActivity(activity);
  }

  @Override
  public void inject(SignUserActivity activity) {
    injectSignUserActivity(activity);
  }

  @Override
  public void inject(SignAddUserActivity activity) {
    injectSignAddUserActivity(activity);
  }

  @Override
  public void inject(ExcavatorFragment fragment) {
    injectExcavatorFragment(fragment);
  }

  @Override
  public void inject(ExcavatorProjectFragment fragment) {
    injectExcavatorProjectFragment(fragment);
  }

  @Override
  public void inject(ExcavatorDetailActivity activity) {
    injectExcavatorDetailActivity(activity);
  }

  @Override
  public void inject(ExcavatorStateActivity activity) {
    injectExcavatorStateActivity(activity);
  }

  @Override
  public void inject(AddExcavatorActivity activity) {
    injectAddExcavatorActivity(activity);
  }

  @Override
  public void inject(ExcavatorConfigurationActivity activity) {
    injectExcavatorConfigurationActivity(activity);
  }

  @Override
  public void inject(ExcavatorWorkActivity activity) {
    injectExcavatorWorkActivity(activity);
  }

  @Override
  public void inject(ExcavatorClockInActivity activity) {
    injectExcavatorClockInActivity(activity);
  }

  @Override
  public void inject(ExcavatorClockOutActivity activity) {
    injectExcavatorClockOutActivity(activity);
  }

  @Override
  public void inject(ExcavatorWorkDetailActivity activity) {
    injectExcavatorWorkDetailActivity(activity);
  }

  @Override
  public void inject(ExcavatorIdentifyActivity activity) {
    injectExcavatorIdentifyActivity(activity);
  }

  @Override
  public void inject(StageCrewActivity activity) {
    injectStageCrewActivity(activity);
  }

  @Override
  public void inject(MesAllActivity activity) {
    injectMesAllActivity(activity);
  }

  // Fragments built on BaseFragment get the shared presenter through BaseFragment's injector; the
  // returned instance is ignored by the caller.
  private ProjectSignFragment injectProjectSignFragment(ProjectSignFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ProjectDetailActivity injectProjectDetailActivity(ProjectDetailActivity instance) {
    // Activities on BaseActivity use that class's injector; this pattern repeats for most
    // activities below.
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ProjectDetailNewActivity injectProjectDetailNewActivity(
      ProjectDetailNewActivity instance) {
    // This screen extends BaseNewActivity, so the BaseNewActivity injector is used instead of
    // BaseActivity's.
    BaseNewActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ProjectAllActivity injectProjectAllActivity(ProjectAllActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private WorkOrderDetailActivity injectWorkOrderDetailActivity(WorkOrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ProjectScreenActivity injectProjectScreenActivity(ProjectScreenActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private AddProjectActivity injectAddProjectActivity(AddProjectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private JoinCompanyActivity injectJoinCompanyActivity(JoinCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private CreateNewCompanyActivity injectCreateNewCompanyActivity(
      CreateNewCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ProjectSignDetailActivity injectProjectSignDetailActivity(
      ProjectSignDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private HomeMenuActivity injectHomeMenuActivity(HomeMenuActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private AddParameterActivity injectAddParameterActivity(AddParameterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private MuckItemActivity injectMuckItemActivity(MuckItemActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private AddMuckActivity injectAddMuckActivity(AddMuckActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private SignUpdateActivity injectSignUpdateActivity(SignUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private OrderEditActivity injectOrderEditActivity(OrderEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private MesActivity injectMesActivity(MesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private MesTypeActivity injectMesTypeActivity(MesTypeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ManageFragment injectManageFragment(ManageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private MesSysFragment injectMesSysFragment(MesSysFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private MesWaitFragment injectMesWaitFragment(MesWaitFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private MesProcessedFragment injectMesProcessedFragment(MesProcessedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private TruckFragment injectTruckFragment(TruckFragment instance) {
    // TruckFragment and FleetFragment are the two fragments set through BaseNewFragment's
    // injector; they still receive the same presenter as every other screen here.
    BaseNewFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private FleetFragment injectFleetFragment(FleetFragment instance) {
    BaseNewFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ProjectSignDetailNewActivity injectProjectSignDetailNewActivity(
      ProjectSignDetailNewActivity instance) {
    BaseNewActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private CoupletActivity injectCoupletActivity(CoupletActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ParameterItemActivity injectParameterItemActivity(ParameterItemActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private SignUserActivity injectSignUserActivity(SignUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private SignAddUserActivity injectSignAddUserActivity(SignAddUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ExcavatorFragment injectExcavatorFragment(ExcavatorFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ExcavatorProjectFragment injectExcavatorProjectFragment(
      ExcavatorProjectFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ExcavatorDetailActivity injectExcavatorDetailActivity(ExcavatorDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ExcavatorStateActivity injectExcavatorStateActivity(ExcavatorStateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private AddExcavatorActivity injectAddExcavatorActivity(AddExcavatorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ExcavatorConfigurationActivity injectExcavatorConfigurationActivity(
      ExcavatorConfigurationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ExcavatorWorkActivity injectExcavatorWorkActivity(ExcavatorWorkActivity instance) {
    // The excavator work, clock-in, clock-out, work-detail and identify screens all go through
    // BaseNewActivity's injector, while the other excavator activities use BaseActivity's.
    BaseNewActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ExcavatorClockInActivity injectExcavatorClockInActivity(
      ExcavatorClockInActivity instance) {
    BaseNewActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ExcavatorClockOutActivity injectExcavatorClockOutActivity(
      ExcavatorClockOutActivity instance) {
    BaseNewActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ExcavatorWorkDetailActivity injectExcavatorWorkDetailActivity(
      ExcavatorWorkDetailActivity instance) {
    BaseNewActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private ExcavatorIdentifyActivity injectExcavatorIdentifyActivity(
      ExcavatorIdentifyActivity instance) {
    BaseNewActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private StageCrewActivity injectStageCrewActivity(StageCrewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private MesAllActivity injectMesAllActivity(MesAllActivity instance) {
    // Last helper; like the rest it only sets the presenter field and returns the same instance it
    // was given.
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  // Adapts the AppComponent's rxErrorHandler method to the Provider type the presenter factory
  // expects.
  private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Throws NullPointerException with this message if the AppComponent returns null, so a
      // missing handler fails at presenter creation rather than later in the presenter.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter pattern for the repository manager that HomeModel's factory consumes.
  private static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Collects the two required inputs; either setter may be called in any order and calling one
  // twice keeps the last value.
  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      // Rejects null at once, so a missing module is reported at the call that passed it rather
      // than at build.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeComponent build() {
      // Throws IllegalStateException naming the class if homeModule or appComponent was never set.
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every call creates a fresh component, so two builds give two separate presenters and
      // HomeModels.
      return new DaggerHomeComponent(homeModule, appComponent);
    }
  }
}
