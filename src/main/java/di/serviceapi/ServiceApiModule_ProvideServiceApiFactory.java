/*
 * Adapts ServiceApiModule.createServiceApi to the Factory interface so
 * ConfigMobileTokenRestService can be obtained on demand from a stored module and Retrofit
 * provider. The instance get() and the static helpers form a chain: get() passes its fields to the
 * provider-based helper, which resolves the Retrofit and calls the helper that takes a ready
 * Retrofit.
 */
package di.serviceapi;

import dagger.internal.DaggerGenerated;
import app.di3.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import app.config.rest.ConfigMobileTokenRestService;

/**
 * Supplies ConfigMobileTokenRestService through ServiceApiModule.createServiceApi; each get() resolves a Retrofit
 * and creates a new proxy, with no caching here.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceApiModule_ProvideServiceApiFactory implements Factory<ConfigMobileTokenRestService> {
    private final ServiceApiModule module;

    // Its binding decides which Retrofit, and so which HTTP client, the proxy's calls use.
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ServiceApiModule_ProvideServiceApiFactory(
        ServiceApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ConfigMobileTokenRestService get() {
        return provideServiceApiFromProvider(module, retrofitProvider);
    }

    public static ServiceApiModule_ProvideServiceApiFactory create(ServiceApiModule module,
                                                                   javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ServiceApiModule_ProvideServiceApiFactory(module, retrofitProvider);
    }

    public static ConfigMobileTokenRestService provideServiceApiFromProvider(ServiceApiModule module,
                                                           javax.inject.Provider<Retrofit> retrofitProvider) {
        return provideServiceApi(module, retrofitProvider.get());
    }

    public static ConfigMobileTokenRestService provideServiceApi(ServiceApiModule instance,
                                               Retrofit retrofit) {
        // A null from createServiceApi throws with this message instead of reaching the injection
        // site.
        return Preconditions.checkNotNull(instance.createServiceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
