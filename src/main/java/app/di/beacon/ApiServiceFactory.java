/*
 * Dagger-style factory that yields a BeaconApi each time get() runs: it pulls a Retrofit from the
 * provider, asks BeaconModule to create the service from it, and turns a null result into a
 * failure carrying the Preconditions message. Nothing is cached, so each get() resolves the
 * provider and builds the service again. The static methods let callers skip the instance and pass
 * either the provider or a ready Retrofit.
 */
package app.di.beacon;

import app.beacon2.BeaconApi;

import app.di3.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<BeaconApi> {
    private final BeaconModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(
            BeaconModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static BeaconApi provideApiService(BeaconModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(module.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiServiceFactory create(BeaconModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    /**
     * The provider is resolved only here, when an instance is asked for, not when the factory is
     * created.
     */
    public static BeaconApi provideInstance(BeaconModule module, Provider<Retrofit> retrofitProvider) {
        return provideApiService(module, retrofitProvider.get());
    }

    @Override
    public BeaconApi get() {
        return provideInstance(module, retrofitProvider);
    }
}
