/*
 * Dagger module for app-wide singletons. Gson comes from a fresh GsonBuilder that the app's
 * optional GsonConfiguration may adjust first. IRepositoryManager resolves to RepositoryManager.
 * The extras cache is built by the injected Cache.Factory.
 */
package com.jess.arms.di.module;

import android.app.Application;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * App-wide objects: Gson, the repository manager and the extras cache.
 */
@Module
public abstract class AppModule {

    @Singleton
    @Provides
    public static Gson provideGson(Application application, @Nullable ConfigModule.GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        // The configuration is nullable; without one, Gson keeps the GsonBuilder defaults. The
        // hook must run before create(), because the builder's settings are read at that point.
        if (configuration != null) configuration.configGson(application, builder);
        return builder.create();
    }

    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);

    @Singleton
    @Provides
    public static Cache<String, Object> provideExtras(Cache.Factory cacheFactory) {
        return cacheFactory.build(CacheType.EXTRAS);
    }
}
