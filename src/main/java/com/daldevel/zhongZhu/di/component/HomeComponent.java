/*
 * Declares the injector for the home, project, sign-in, excavator, message, fleet and
 * company-joining screens. HomeModule provides its bindings, and AppComponent provides the
 * app-wide objects it exposes. Each screen calls the inject overload for its own type to have its
 * injectable fields filled. The component has only inject methods and no provision methods, so
 * callers can obtain nothing from it directly.
 */
package com.daldevel.zhongZhu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.daldevel.zhongZhu.di.model.HomeModule;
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

import dagger.Component;

/**
 * ActivityScope makes scoped bindings in HomeModule live as long as one component instance.
 * Listing AppComponent as a dependency means only objects exposed by AppComponent's provision
 * methods can be used here, and one must be supplied when the component is built.
 */
@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    /**
     * Members injection follows the static type of the argument, so a subclass passed as
     * MainActivity gets only the fields that MainActivity and its supertypes declare.
     */
    void inject(MainActivity activity);

    void inject(AddExcavatorActivity activity);

    /**
     * Fragments are injected by this same component as the activities, so they share any scoped
     * objects with screens injected by the same instance.
     */
    void inject(ExcavatorFragment fragment);

    void inject(ProjectDetailActivity activity);

    void inject(ProjectAllActivity activity);

    void inject(ProjectScreenActivity activity);

    /**
     * A new activity or fragment that needs injection must get its own overload here; without one
     * it cannot be injected by this component.
     */
    void inject(ProjectSignFragment fragment);

    void inject(AddProjectActivity activity);

    void inject(ProjectSignDetailActivity activity);

    void inject(ExcavatorClockInActivity activity);

    void inject(HomeMenuActivity activity);

    void inject(ExcavatorDetailActivity activity);

    void inject(ExcavatorStateActivity activity);

    void inject(ExcavatorConfigurationActivity activity);

    void inject(ExcavatorClockOutActivity activity);

    void inject(ExcavatorWorkActivity activity);

    void inject(ExcavatorWorkDetailActivity activity);

    /**
     * The parameter name does not matter; the fragment type alone selects which overload runs.
     */
    void inject(ExcavatorProjectFragment activity);

    void inject(SignUserActivity activity);

    void inject(ExcavatorIdentifyActivity activity);

    void inject(AddMuckActivity activity);

    void inject(AddParameterActivity activity);

    void inject(StageCrewActivity activity);

    void inject(SignUpdateActivity activity);

    void inject(SignAddUserActivity activity);

    void inject(MesAllActivity activity);

    void inject(ProjectDetailNewActivity activity);

    void inject(ProjectSignDetailNewActivity activity);

    void inject(MuckItemActivity activity);

    void inject(ParameterItemActivity activity);

    /**
     * Fleet and truck screens share the home component bindings instead of having a separate
     * component.
     */
    void inject(FleetFragment activity);

    /**
     * JoinCompanyActivity and CreateNewCompanyActivity are injected here, while the other company
     * screens go through UserComponent.
     */
    void inject(JoinCompanyActivity activity);

    void inject(MesSysFragment activity);

    void inject(TruckFragment activity);

    /**
     * The waiting, processed and system message fragments each need their own overload, even
     * though they are alike.
     */
    void inject(MesWaitFragment activity);

    void inject(MesProcessedFragment activity);

    void inject(MesTypeActivity activity);

    void inject(OrderEditActivity activity);

    void inject(MesActivity activity);

    void inject(CreateNewCompanyActivity activity);

    void inject(ManageFragment activity);

    void inject(WorkOrderDetailActivity activity);

    /**
     * Passing a type not listed among these overloads is a compile-time error, not a runtime
     * failure.
     */
    void inject(CoupletActivity activity);
}
