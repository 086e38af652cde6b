/*
 * Application class that runs the base onCreate, initializes Toaster with itself, then publishes
 * itself through the static mContext.
 */
package com.daldevel.zhongZhu;

import android.app.Application;

import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseApplication;

public class MyApp extends BaseApplication {
    public static  Application  mContext;
    public MyApp() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Toaster.init(this);
        mContext=this;
    }
}
