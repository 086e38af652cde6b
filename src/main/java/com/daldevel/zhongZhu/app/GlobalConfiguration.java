/*
 * Supplies the framework's app-wide setup through the ConfigModule callbacks. applyOptions fills
 * one GlobalConfigModule.Builder chain with the image loader, base URL, HTTP handler, error
 * listener and the Gson, Retrofit, OkHttp and RxCache hooks. The framework calls those hooks later
 * with its own builders. Each of the three inject methods appends one lifecycle callback to the
 * list it is handed. The base URL is not fixed here: it is parsed from the mutable static sDomain
 * each time url() runs.
 */
package com.daldevel.zhongZhu.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.daldevel.zhongZhu.mvp.model.api.Api;
import com.google.gson.GsonBuilder;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.BaseUrl;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import io.rx_cache2.internal.RxCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 全局配置
 */
public final class  GlobalConfiguration implements ConfigModule {

    /**
     * Public, static and mutable; each call to the BaseUrl below reads it afresh, so reassigning
     * it changes what later calls return.
     */
    public static String sDomain = "http://api.app.example/";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        //使用builder可以为框架配置一些配置信息
        //设置日志打印
        //是否使用自带日志打印
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        builder
                //用于提供框架图片加载功能所需的图片加载策略
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                //用于provide baseurl
                .baseurl(new BaseUrl() {
                    @Override
                    public HttpUrl url() {
                        // OkHttp's HttpUrl.parse returns null when the text is not a well-formed
                        // http or https URL, so a bad sDomain yields a null base URL.
                        return HttpUrl.parse(sDomain);
                    }
                })
                //用于提供用用框架处理http请求和响应的能力
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                //用来处理rxjava错误
                .responseErrorListener(new ResponseErrorListenerImpl())
                //这里可以提供一个全局的GSON配置，例如设置时间格式等
                .gsonConfiguration(new ConfigModule.GsonConfiguration() {
                    @Override
                    public void configGson(Context context, GsonBuilder builder) {
                        // serializeNulls writes null fields as JSON null instead of dropping them.
                        // Complex map-key serialization writes maps with object keys as arrays of
                        // key/value pairs rather than using each key's toString.
                        builder.serializeNulls()
                                .enableComplexMapKeySerialization();
                    }
                })
                //这里可以提供一个全局的retrofit配置项，可以通过实现retrofit的接口来完成其对象的初始化
                .retrofitConfiguration(new ConfigModule.RetrofitConfiguration() {
                    @Override
                    public void configRetrofit(Context context, Retrofit.Builder builder) {
                    }
                })
                //这里可以提供一个全局的okhttp配置项，可以通过实现okhttp的接口来完成其对象的初始化
                .okhttpConfiguration(new ConfigModule.OkhttpConfiguration() {
                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        //使用builder自定义一些okhttp的参数
                        builder.writeTimeout(10,TimeUnit.SECONDS);
                        // Interceptors run in the order they are added, so this one is placed
                        // ahead of any that the two managers below register on the same builder.
                        builder.addInterceptor(Api.REDIRECT);

                        //让 Retrofit 同时支持多个 BaseUrl 以及动态改变 BaseUrl.
                        ProgressManager.getInstance().with(builder);
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                })
                //这里可以提供一个全局的RxCache配置项，可以通过实现RxCache的接口来完成其对象的初始化
                .rxCacheConfiguration(new ConfigModule.RxCacheConfiguration() {
                    @Override
                    public RxCache configRxCache(Context context, RxCache.Builder builder) {
                        //想要自定义 RxCache 的缓存文件夹或者解析方式, 如改成 fastjson, 请 return rxCacheBuilder.persistence (cacheDirectory, new FastJsonSpeaker ());
                        //这里不建议使用 new RxCache.Builder (context) 的方式创建新的 Builder, 那样会丢失很多在 GlobalConfigModule.Builder 中配置的参数
                        builder.useExpiredDataIfLoaderNotAvailable(true);
                        // Returns null instead of a built RxCache. The only effect here is the
                        // option set above on the builder the framework passed in.
                        return null;
                    }
                });

    }

    /**
     * Each inject method adds exactly one callback and leaves entries already in the list
     * untouched.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        //向 Application 的生命周期中注入一些自定义逻辑
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //向 Activity 的生命周期中注入一些自定义逻辑
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //向 Fragment 的生命周期中注入一些自定义逻辑
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
