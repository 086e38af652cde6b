/*
 * Holds the options that the app's ConfigModules set on a Builder and provides them to Dagger as
 * singletons. build() copies the Builder's fields into final fields. The nullable providers let
 * ClientModule and AppModule skip hooks nobody set. Two values get special handling: a missing log
 * level becomes ALL, and a missing base URL makes the HttpUrl provider throw.
 */
package com.jess.arms.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.http.BaseUrl;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.LruCache;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;

/**
 * The options the app's {@link ConfigModule}s set through {@link Builder}, provided to the rest of the framework.
 */
@Module
public class GlobalConfigModule {
    /**
     * Read only in provideBaseUrl; null is allowed here but makes that provider fail.
     */
    private final BaseUrl mBaseUrl;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;
    private final ConfigModule.GsonConfiguration mGsonConfiguration;
    private final ConfigModule.RetrofitConfiguration mRetrofitConfiguration;
    private final ConfigModule.OkhttpConfiguration mOkhttpConfiguration;
    private final RequestInterceptor.Level mPrintHttpLogLevel;

    /**
     * Each Builder field is copied once, so calling Builder setters after build() does not change
     * a module that already exists.
     */
    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
    }

    /**
     * The Builder constructor is private, so this is the only way to get a Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Asks the {@link BaseUrl} now, so the URL in effect when the Retrofit instance is first built is used.
     */
    @Singleton
    @Provides
    public HttpUrl provideBaseUrl() {
        // A null BaseUrl and a BaseUrl whose url() returns null are handled alike: both reach the
        // exception below when the graph first needs an HttpUrl. Because the result is a
        // singleton, url() is asked once, and later changes inside the BaseUrl are not seen.
        HttpUrl url = mBaseUrl == null ? null : mBaseUrl.url();
        if (url == null) throw new IllegalStateException("No valid base URL: set one with GlobalConfigModule.Builder.baseurl()");
        return url;
    }

    @Singleton
    @Provides
    @Nullable
    public GlobalHttpHandler provideGlobalHttpHandler() {
        // Null is a valid result; RequestInterceptor then skips the handler and only logs.
        return mHandler;
    }

    @Singleton
    @Provides
    @Nullable
    public ResponseErrorListener provideResponseErrorListener() {
        // Null is passed on unchanged to the RxErrorHandler builder in ClientModule.
        return mErrorListener;
    }

    @Singleton
    @Provides
    @Nullable
    public ConfigModule.GsonConfiguration provideGsonConfiguration() {
        // Null makes AppModule build Gson with GsonBuilder defaults.
        return mGsonConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    public ConfigModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    public ConfigModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    @Singleton
    @Provides
    public RequestInterceptor.Level providePrintHttpLogLevel() {
        // An unset level means full logging. With ALL, RequestInterceptor logs both the request
        // line and the response line.
        return mPrintHttpLogLevel == null ? RequestInterceptor.Level.ALL : mPrintHttpLogLevel;
    }

    @Singleton
    @Provides
    public Cache.Factory provideCacheFactory() {
        // Each build call returns a new LruCache sized by type.maxSize(), so two caches of the
        // same CacheType share no entries. Only the factory itself is a singleton.
        return new Cache.Factory() {
            @Override
            public <K, V> Cache<K, V> build(CacheType type) {
                return new LruCache<>(type.maxSize());
            }
        };
    }

    /**
     * The image loader strategy and the RxCache configuration are accepted but read by nothing: pages load images
     * through GlideArms, and the app obtains no RxCache services.
     */
    public static final class Builder {
        private BaseUrl baseUrl;
        private GlideImageLoaderStrategy imageLoaderStrategy;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private ConfigModule.GsonConfiguration gsonConfiguration;
        private ConfigModule.RetrofitConfiguration retrofitConfiguration;
        private ConfigModule.OkhttpConfiguration okhttpConfiguration;
        private ConfigModule.RxCacheConfiguration rxCacheConfiguration;
        /**
         * Stays null unless printHttpLogLevel is called; the module turns null into ALL.
         */
        private RequestInterceptor.Level printHttpLogLevel;

        private Builder() {
        }

        /**
         * Stores the BaseUrl without calling it; url() is asked only when the graph first needs
         * the HttpUrl.
         */
        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(GlideImageLoaderStrategy imageLoaderStrategy) {
            this.imageLoaderStrategy = imageLoaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(ConfigModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ConfigModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ConfigModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ConfigModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        /**
         * Works with nothing set, but the first request for the HttpUrl then throws
         * IllegalStateException.
         */
        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
