/*
 * Carries out the framework's startup for the Application in three steps. The constructor parses
 * the ConfigModules from the manifest and lets each one add app and activity lifecycle callbacks.
 * attachBaseContext forwards to the app callbacks. onCreate gathers each module's options into one
 * GlobalConfigModule, builds the AppComponent, registers the framework's ActivityLifecycle and
 * then the modules' activity callbacks, and only then runs the app callbacks. onTerminate
 * unregisters those callbacks and forwards the event.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the framework's work at the Application's lifecycle points: reads the {@link ConfigModule}s from the
 * manifest, builds the {@link AppComponent} from their options and registers their lifecycle callbacks.
 */
public class AppDelegate implements AppLifecycles {
    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;
    private ActivityLifecycle mActivityLifecycle;

    public AppDelegate(@NonNull Context context) {
        // Parsing happens in the constructor, so the module lists already exist when
        // attachBaseContext forwards to mAppLifecycles.
        mModules = new ManifestParser(context).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        AppManager.getAppManager().init(application);
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
            // Fragment callbacks are collected here rather than in the constructor; they must all
            // be in the list before ActivityLifecycle is given it below.
            module.injectFragmentLifecycle(application, mFragmentLifecycles);
        }
        // The component is built only after every module has applied its options, because
        // builder.build() fixes the configuration that the component reads.
        mAppComponent = DaggerAppComponent.builder()
                .application(application)
                .globalConfigModule(builder.build())
                .build();
        mActivityLifecycle = new ActivityLifecycle(AppManager.getAppManager(), mFragmentLifecycles);
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(lifecycle);
        }
        // App callbacks run last, so getAppComponent already returns the built component when they
        // ask for it.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        // The null check covers onTerminate without a prior onCreate.
        if (mActivityLifecycle != null) application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    /**
     * Null before {@link #onCreate} has run.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
