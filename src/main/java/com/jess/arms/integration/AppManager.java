package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the Application and the activities alive in it; the framework's activity lifecycle keeps it up to date.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public AppManager init(Application application) {
        this.mApplication = application;
        return this;
    }

    public Application getApp() {
        return mApplication;
    }

    /**
     * The activity created or resumed last that is still alive, or null.
     */
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public synchronized void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }

    public synchronized void killAll() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity and ends the app's process.
     */
    public void appExit() {
        killAll();
        Process.killProcess(Process.myPid());
    }
}
