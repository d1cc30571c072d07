/*
 * Dagger factory that supplies ApiService. get() pulls a Retrofit from the injected provider on
 * every call, passes it to ApiServiceFactory.createService and fails if the result is null. No
 * instance is cached in this class, so any reuse depends on the component that holds it. The
 * static create and provide helpers let generated code build the factory or produce a service
 * without an instance.
 */
package network2;

import api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory<ApiService> {
    private final ApiServiceFactory factory;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(ApiServiceFactory factory, Provider<Retrofit> retrofitProvider) {
        this.factory = factory;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiService provideService(ApiServiceFactory factory, Retrofit retrofit) {
        return Preconditions.checkNotNull(factory.createService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiServiceProvider create(ApiServiceFactory factory, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceProvider(factory, retrofitProvider);
    }

    public static ApiService proxyProvideService(ApiServiceFactory factory, Provider<Retrofit> retrofitProvider) {
        return provideService(factory, retrofitProvider.get());
    }

    @Override
    public ApiService get() {
        return proxyProvideService(factory, retrofitProvider);
    }
}
