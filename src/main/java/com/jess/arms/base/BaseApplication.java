package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

/**
 * Application of an app built on the framework: hands its lifecycle to {@link AppDelegate}.
 */
public class BaseApplication extends Application {
    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mAppDelegate = new AppDelegate(base);
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The screens keep the display metrics of the first start (initFontSize of the base screens reads them).
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (AppPreferenceUtil.getInt(this, "densityDpi", 0) == 0) {
            AppPreferenceUtil.setFloat(this, "scaledDensity", metrics.scaledDensity);
            AppPreferenceUtil.setInt(this, "densityDpi", metrics.densityDpi);
            AppPreferenceUtil.setFloat(this, "density", metrics.density);
        }
        mAppDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mAppDelegate.onTerminate(this);
    }

    @NonNull
    public AppComponent getAppComponent() {
        return mAppDelegate.getAppComponent();
    }
}
