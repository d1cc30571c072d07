/*
 * Assembles a SocialRemoteDataSource from four providers, either through an instance's get() or
 * directly through the static provideSocialRemoteDataSource. The SocialApi and NewPostApi
 * providers are wrapped in DoubleCheck.lazy and are resolved only when the data source first uses
 * them. The request handler and dispatchers are resolved immediately, inside each provide call.
 * Each get() therefore builds a new data source and pulls fresh values from the two eager
 * providers.
 */
package app.social2;

import app.core2.CoroutineDispatchers;

import api.BackendRequestHandler;

import dagger.internal.DoubleCheck;
import app.di3.Factory;

import javax.inject.Provider;

import social.api.NewPostApi;
import social.api.SocialApi;

public final class SocialRemoteDataSourceFactory implements Factory<SocialRemoteDataSource> {

    private final Provider<SocialApi> serviceProvider;
    private final Provider<NewPostApi> cacheProvider;
    private final Provider<BackendRequestHandler> clientProvider;
    private final Provider<CoroutineDispatchers> feedKeyManagerProvider;

    public SocialRemoteDataSourceFactory(
            Provider<SocialApi> serviceProvider,
            Provider<NewPostApi> cacheProvider,
            Provider<BackendRequestHandler> clientProvider,
            Provider<CoroutineDispatchers> feedKeyManagerProvider) {
        this.serviceProvider = serviceProvider;
        this.cacheProvider = cacheProvider;
        this.clientProvider = clientProvider;
        this.feedKeyManagerProvider = feedKeyManagerProvider;
    }

    public static SocialRemoteDataSource provideSocialRemoteDataSource(
            Provider<SocialApi> serviceProvider,
            Provider<NewPostApi> cacheProvider,
            Provider<BackendRequestHandler> clientProvider,
            Provider<CoroutineDispatchers> feedKeyManagerProvider) {
        // The argument order must match the SocialRemoteDataSource constructor: lazy SocialApi,
        // lazy NewPostApi, then the resolved BackendRequestHandler and CoroutineDispatchers.
        return new SocialRemoteDataSource(
                DoubleCheck.lazy(serviceProvider),
                DoubleCheck.lazy(cacheProvider),
                clientProvider.get(),
                feedKeyManagerProvider.get()
        );
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static SocialRemoteDataSourceFactory create(
            Provider<SocialApi> serviceProvider,
            Provider<NewPostApi> cacheProvider,
            Provider<BackendRequestHandler> clientProvider,
            Provider<CoroutineDispatchers> feedKeyManagerProvider) {
        return new SocialRemoteDataSourceFactory(
                serviceProvider,
                cacheProvider,
                clientProvider,
                feedKeyManagerProvider);
    }

    @Override
    public SocialRemoteDataSource get() {
        return provideSocialRemoteDataSource(serviceProvider, cacheProvider, clientProvider,
                feedKeyManagerProvider);
    }
}
