package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's services: {@link #init()} runs when the service is created. Not bindable.
 */
public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void init();
}
