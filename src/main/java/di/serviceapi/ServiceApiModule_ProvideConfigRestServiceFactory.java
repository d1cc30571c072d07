/*
 * Supplies ConfigRestService proxies by resolving a Retrofit from the provider and passing it to
 * ServiceApiModule.createConfigRestService. get() delegates to the static helpers, which can also
 * be called directly, the last one with an already resolved Retrofit. Nothing is cached, so each
 * get() builds a new proxy, and a null return from the module throws instead of being handed out.
 */
package di.serviceapi;

import dagger.internal.DaggerGenerated;
import app.di3.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import app.config.rest.ConfigRestService;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceApiModule_ProvideConfigRestServiceFactory implements Factory<ConfigRestService> {
    private final ServiceApiModule module;

    // Its binding picks the Retrofit, and with it the HTTP client, that ConfigRestService calls go
    // through.
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ServiceApiModule_ProvideConfigRestServiceFactory(
        ServiceApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ConfigRestService get() {
        return provideConfigRestServiceFromProvider(module, retrofitProvider);
    }

    public static ServiceApiModule_ProvideConfigRestServiceFactory create(
            ServiceApiModule module,
            javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ServiceApiModule_ProvideConfigRestServiceFactory(module, retrofitProvider);
    }

    public static ConfigRestService provideConfigRestServiceFromProvider(ServiceApiModule module,
                                                                         javax.inject.Provider<Retrofit> retrofitProvider) {
        return provideConfigRestService(module, retrofitProvider.get());
    }

    public static ConfigRestService provideConfigRestService(ServiceApiModule instance,
                                                             Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.createConfigRestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
