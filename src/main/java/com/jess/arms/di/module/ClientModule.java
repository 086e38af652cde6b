/*
 * Dagger module that wires the network stack in dependency order. provideClient builds the
 * singleton OkHttpClient around the RequestInterceptor. provideRetrofit builds Retrofit on that
 * client with the injected base URL and Gson. provideRxErrorHandler joins the app's optional
 * ResponseErrorListener to the Application. Each optional configuration hook runs after the
 * defaults are set, so whatever the app does there wins.
 */
package com.jess.arms.di.module;

import android.app.Application;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network side of the framework: one OkHttpClient, one Retrofit and the RxErrorHandler.
 */
@Module
public abstract class ClientModule {
    /**
     * Seconds, used by provideClient for both the connect timeout and the read timeout.
     */
    private static final int TIME_OUT = 10;

    /**
     * Retrofit on the base URL, with RxJava 2 call adapters and the app's Gson, then the app's own settings.
     */
    @Singleton
    @Provides
    public static Retrofit provideRetrofit(Application application, @Nullable ConfigModule.RetrofitConfiguration configuration,
                                           OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        // The hook runs after baseUrl, client and both factories are set, so it can replace the
        // base URL or the client. Converter factories it adds come after the Gson converter, which
        // Retrofit consults first.
        if (configuration != null) configuration.configRetrofit(application, builder);
        return builder.build();
    }

    /**
     * The client every request goes through; the {@link GlobalHttpHandler} sees each one first.
     */
    @Singleton
    @Provides
    public static OkHttpClient provideClient(Application application, @Nullable ConfigModule.OkhttpConfiguration configuration,
                                             @Nullable GlobalHttpHandler handler, RequestInterceptor.Level level) {
        // The RequestInterceptor is added before the app's hook runs, so interceptors the hook
        // adds sit after it in the chain.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(handler, level));
        if (configuration != null) configuration.configOkhttp(application, builder);
        return builder.build();
    }

    @Singleton
    @Provides
    public static RxErrorHandler provideRxErrorHandler(Application application, @Nullable ResponseErrorListener listener) {
        return RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }
}
