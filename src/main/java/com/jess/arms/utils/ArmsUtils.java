/*
 * Static helpers: reaching the AppComponent held by the BaseApplication behind any context,
 * preparing a RecyclerView, converting dp to pixels, and ending the app through AppManager.
 */
package com.jess.arms.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/**
 * Small helpers of the framework.
 */
public final class ArmsUtils {
    private ArmsUtils() {
    }

    /**
     * The AppComponent of the Application the context belongs to.
     */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        // Going through the application context lets an Activity or Service context reach the one
        // Application. An Application of any other class fails at once with IllegalStateException.
        Context app = context.getApplicationContext();
        if (!(app instanceof BaseApplication)) {
            throw new IllegalStateException("The Application of " + context + " does not extend BaseApplication");
        }
        return ((BaseApplication) app).getAppComponent();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that adapter changes never alter its own size, so it can
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Finishes every activity and ends the app.
     */
    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }
}
