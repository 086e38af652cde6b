package com.jess.arms.utils;

import com.jess.arms.integration.AppManager;

import okhttp3.OkHttpClient;

/**
 * The app's OkHttpClient, the one Retrofit uses, for requests made without Retrofit.
 */
public final class OkHttpClientUtils {
    private OkHttpClientUtils() {
    }

    public static OkHttpClient getOkHttpClient() {
        return ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getApp()).okHttpClient();
    }
}
