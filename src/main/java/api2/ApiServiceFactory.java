/*
 * Supplies NotificationsApi to Dagger by passing a Retrofit instance from its provider to
 * ApiModule.createService. get() and provideInstance both resolve Retrofit first and then go
 * through provideService, which rejects a null result.
 */
package api2;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

import notifications.NotificationsApi;

public final class ApiServiceFactory implements Factory<NotificationsApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NotificationsApi get() {
        return provideService(module, retrofitProvider.get());
    }

    public static NotificationsApi provideService(ApiModule instance, Retrofit retrofit) {
        // If createService returns null, this throws a NullPointerException carrying this message,
        // so the null never reaches code that expects a service.
        return Preconditions.checkNotNull(instance.createService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static NotificationsApi provideInstance(ApiModule instance, Provider<Retrofit> retrofitProvider) {
        return provideService(instance, retrofitProvider.get());
    }
}
