/*
 * Builds the app-wide object graph from a GlobalConfigModule and the Application. The Builder
 * checks that both are set. The constructor stores the application and wires one double-checked
 * provider per binding. Each accessor of the component just calls get() on its provider. Providers
 * that depend on others call those providers' get() inside their lambdas, so Gson and the OkHttp
 * client are made only when Retrofit or okHttpClient() first needs them.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Backs AppComponent, written by hand in the form Dagger generates. Every binding is a singleton of this
 * instance, created on its first get(); the Retrofit instance (and so the base URL it reads) only when the
 * first service is obtained.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Application application;

  /**
   * Each provider field is assigned once in initialize and not changed afterwards.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

  private Provider<Cache.Factory> provideCacheFactoryProvider;

  private Provider<Cache<String, Object>> provideExtrasProvider;

  private DaggerAppComponent(GlobalConfigModule globalConfigModuleParam, Application applicationParam) {
    this.application = applicationParam;
    initialize(globalConfigModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private static <T> Provider<T> singleton(Provider<T> provider) {
    // DoubleCheck caches the first result under a lock, so concurrent first calls still share one
    // instance.
    return DoubleCheck.provider(provider);
  }

  /**
   * Order matters: each provider may only read the ones set above it.
   */
  private void initialize(final GlobalConfigModule globalConfigModuleParam, final Application applicationParam) {
    // The lambdas capture the config module and the application, so the module's configuration
    // methods run only when a value is first requested.
    this.provideGsonProvider = singleton(() -> AppModule.provideGson(applicationParam,
        globalConfigModuleParam.provideGsonConfiguration()));
    this.provideClientProvider = singleton(() -> ClientModule.provideClient(applicationParam,
        globalConfigModuleParam.provideOkhttpConfiguration(), globalConfigModuleParam.provideGlobalHttpHandler(),
        globalConfigModuleParam.providePrintHttpLogLevel()));
    // Retrofit pulls the client and Gson through their providers, so it uses the same instances
    // that okHttpClient() hands out.
    this.provideRetrofitProvider = singleton(() -> ClientModule.provideRetrofit(applicationParam,
        globalConfigModuleParam.provideRetrofitConfiguration(), provideClientProvider.get(),
        globalConfigModuleParam.provideBaseUrl(), provideGsonProvider.get()));
    // RepositoryManager receives a Lazy, so creating the manager does not yet build Retrofit.
    this.repositoryManagerProvider = singleton(() -> new RepositoryManager(DoubleCheck.lazy(provideRetrofitProvider)));
    this.provideRxErrorHandlerProvider = singleton(() -> ClientModule.provideRxErrorHandler(applicationParam,
        globalConfigModuleParam.provideResponseErrorListener()));
    // The cache factory comes straight from the config module; extras is then built from that same
    // factory instance.
    this.provideCacheFactoryProvider = singleton(globalConfigModuleParam::provideCacheFactory);
    this.provideExtrasProvider = singleton(() -> AppModule.provideExtras(provideCacheFactoryProvider.get()));
  }

  @Override
  public Application application() {
    // The application is stored directly and needs no provider, since it is passed in already
    // built.
    return application;
  }

  @Override
  public IRepositoryManager repositoryManager() {
    return repositoryManagerProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return provideRxErrorHandlerProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return provideClientProvider.get();
  }

  @Override
  public Cache<String, Object> extras() {
    return provideExtrasProvider.get();
  }

  @Override
  public Cache.Factory cacheFactory() {
    return provideCacheFactoryProvider.get();
  }

  /**
   * Both the application and the GlobalConfigModule are required; build() throws IllegalStateException when
   * either was never set.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private GlobalConfigModule globalConfigModule;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException at once on null, before build() is reached.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // The message of the exception names the type that is missing.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(globalConfigModule, GlobalConfigModule.class);
      return new DaggerAppComponent(globalConfigModule, application);
    }
  }
}
