/*
 * Keeps one shared Retrofit builder, set up at class load with a default base URL, Gson conversion
 * and RxJava2 call adapters, and builds service interfaces from it.
 */
package com.jess.arms.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局网络初始化管理
 */
public class RetrofitClient {

    public static String BASE_IMG_URL = "";

    private static final RetrofitClient instance = new RetrofitClient();

    private static Retrofit.Builder builder;

    private static RetrofitBiz retrofitBiz;

    static {

        Gson gson = new GsonBuilder()
                .create();

        builder = new Retrofit.Builder()
                .baseUrl("https://dev.service.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public static RetrofitClient getInstance() {
        return instance;
    }

    //获得retrofit创建的service接口
    public <T> T createServiceFrom(final Class<T> serviceClass, final String baseUrl) {
        // Locking the shared builder keeps another thread from swapping its base URL between
        // baseUrl and build. The new URL stays set on the builder afterward, so later one-argument
        // calls use it as well.
        synchronized (builder) {
            return builder.baseUrl(baseUrl).build().create(serviceClass);
        }
    }

    public <T> T createServiceFrom(final Class<T> serviceClass) {
        return builder.build().create(serviceClass);
    }

}
