/*
 * Dagger factory for SearchApi: get() takes the current Retrofit from its provider and asks the
 * module's createService for the service. It fails with a NullPointerException if null comes back.
 */
package network;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.search.data.SearchApi;

public final class ApiServiceModuleProvider implements Factory<SearchApi> {
    private final ApiServiceFactory module;

    private final Provider<Retrofit> retrofitProvider;

    /**
     * The module instance is stored as given; only the Retrofit value is resolved on each get().
     */
    public ApiServiceModuleProvider(ApiServiceFactory module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceModuleProvider create(ApiServiceFactory module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceModuleProvider(module, retrofitProvider);
    }

    public static SearchApi provideService(ApiServiceFactory instance, Retrofit retrofit) {
        // The message marks the provides method as non-nullable; a null result throws here rather
        // than reaching the caller.
        return Preconditions.checkNotNull(instance.createService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchApi newInstance(ApiServiceFactory module, Provider<Retrofit> retrofitProvider) {
        return provideService(module, retrofitProvider.get());
    }

    @Override
    public SearchApi get() {
        return newInstance(module, retrofitProvider);
    }
}
