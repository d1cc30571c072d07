/*
 * Builds AuthManager objects from twenty injected providers. The constructor and create only store
 * the providers; each get() hands them to createAuthManager, which constructs a new AuthManager.
 * Nine dependencies, among them the dispatchers, token repository, event bus and context, are
 * resolved there at once. The other eleven (the two APIs, seven repositories, Retrofit and the
 * second OkHttpClient) are wrapped in DoubleCheck.lazy and created only when AuthManager first
 * asks for them.
 */
package app.auth;

import android.content.Context;

import api.BackendRequestHandler;
import api.ErrorResponseMapper;

import app.core2.CoroutineDispatchers;
import app.core2.InstallIdProvider;
import app.di.FcmRepository;
import app.event.FeatureStore;
import app.invites.data.GuardiansRepository;
import app.mobile.data.MobileRepository;
import app.network.api2.AuthApi;
import app.network.api2.UserApi;
import app.pet.data.PetRepository;
import app.poi.filter.PoiRepository;
import app.social2.SocialRepository;
import app.user.UserRepository;

import auth.TokenRepository;

import dagger.internal.DoubleCheck;
import app.di3.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class AuthManagerFactory implements Factory<AuthManager> {

    /**
     * Fields hold providers, not instances, so building this factory creates none of the
     * dependencies.
     */
    private final Provider<CoroutineDispatchers> dispatchersProvider;
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<UserApi> userApiProvider;
    private final Provider<BackendRequestHandler> backendRequestHandlerProvider;
    /**
     * Resolved eagerly, unlike the seven repositories below, which AuthManager receives lazily.
     */
    private final Provider<TokenRepository> tokenRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<MobileRepository> mobileRepositoryProvider;
    private final Provider<PoiRepository> poiRepositoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<InstallIdProvider> installIdProviderProvider;
    private final Provider<FcmRepository> fcmRepositoryProvider;
    /**
     * Supplies GuardiansRepository; it fills the thirteenth constructor argument of AuthManager.
     */
    private final Provider<GuardiansRepository> invitesRepositoryProvider;
    private final Provider<PetRepository> petRepositoryProvider;
    private final Provider<SocialRepository> socialRepositoryProvider;
    private final Provider<ErrorResponseMapper> errorResponseMapperProvider;
    private final Provider<FeatureStore> featureStoreProvider;
    private final Provider<Retrofit> retrofitProvider;
    /**
     * Same type as httpClientProvider, so swapping the two anywhere still compiles; this one
     * reaches AuthManager lazily, the other eagerly.
     */
    private final Provider<OkHttpClient> lazyHttpClientProvider;
    private final Provider<Context> contextProvider;

    /**
     * Stores each provider without calling it; the parameter order here, in create and in
     * createAuthManager is identical and must stay so.
     */
    public AuthManagerFactory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<OkHttpClient> httpClientProvider, Provider<AuthApi> authApiProvider, Provider<UserApi> userApiProvider, Provider<BackendRequestHandler> backendRequestHandlerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<MobileRepository> mobileRepositoryProvider, Provider<PoiRepository> poiRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<InstallIdProvider> installIdProviderProvider, Provider<FcmRepository> fcmRepositoryProvider, Provider<GuardiansRepository> invitesRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<SocialRepository> socialRepositoryProvider, Provider<ErrorResponseMapper> errorResponseMapperProvider, Provider<FeatureStore> featureStoreProvider, Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> lazyHttpClientProvider, Provider<Context> contextProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.httpClientProvider = httpClientProvider;
        this.authApiProvider = authApiProvider;
        this.userApiProvider = userApiProvider;
        this.backendRequestHandlerProvider = backendRequestHandlerProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.mobileRepositoryProvider = mobileRepositoryProvider;
        this.poiRepositoryProvider = poiRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.installIdProviderProvider = installIdProviderProvider;
        this.fcmRepositoryProvider = fcmRepositoryProvider;
        this.invitesRepositoryProvider = invitesRepositoryProvider;
        this.petRepositoryProvider = petRepositoryProvider;
        this.socialRepositoryProvider = socialRepositoryProvider;
        this.errorResponseMapperProvider = errorResponseMapperProvider;
        this.featureStoreProvider = featureStoreProvider;
        this.retrofitProvider = retrofitProvider;
        this.lazyHttpClientProvider = lazyHttpClientProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * This class caches nothing, so each call builds a separate AuthManager and resolves the eager
     * dependencies again.
     */
    @Override
    public AuthManager get() {
        return createAuthManager(this.dispatchersProvider, this.httpClientProvider, this.authApiProvider, this.userApiProvider, this.backendRequestHandlerProvider, this.tokenRepositoryProvider, this.userRepositoryProvider, this.mobileRepositoryProvider, this.poiRepositoryProvider, this.eventBusProvider, this.installIdProviderProvider, this.fcmRepositoryProvider, this.invitesRepositoryProvider, this.petRepositoryProvider, this.socialRepositoryProvider, this.errorResponseMapperProvider, this.featureStoreProvider, this.retrofitProvider, this.lazyHttpClientProvider, this.contextProvider);
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static AuthManagerFactory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<OkHttpClient> httpClientProvider, Provider<AuthApi> authApiProvider, Provider<UserApi> userApiProvider, Provider<BackendRequestHandler> backendRequestHandlerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<MobileRepository> mobileRepositoryProvider, Provider<PoiRepository> poiRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<InstallIdProvider> installIdProviderProvider, Provider<FcmRepository> fcmRepositoryProvider, Provider<GuardiansRepository> invitesRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<SocialRepository> socialRepositoryProvider, Provider<ErrorResponseMapper> errorResponseMapperProvider, Provider<FeatureStore> featureStoreProvider, Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> lazyHttpClientProvider, Provider<Context> contextProvider) {
        return new AuthManagerFactory(dispatchersProvider, httpClientProvider, authApiProvider, userApiProvider, backendRequestHandlerProvider, tokenRepositoryProvider, userRepositoryProvider, mobileRepositoryProvider, poiRepositoryProvider, eventBusProvider, installIdProviderProvider, fcmRepositoryProvider, invitesRepositoryProvider, petRepositoryProvider, socialRepositoryProvider, errorResponseMapperProvider, featureStoreProvider, retrofitProvider, lazyHttpClientProvider, contextProvider);
    }

    /**
     * Eager arguments call get() now, so a provider that throws makes this method throw. Lazy ones
     * go through DoubleCheck.lazy: the first get() on that Lazy calls the provider, and later
     * calls return the cached object under double-checked locking. For example, authApiProvider is
     * called at most once per AuthManager, and not at all if that API is never used.
     */
    public static AuthManager createAuthManager(Provider<CoroutineDispatchers> dispatchersProvider, Provider<OkHttpClient> httpClientProvider, Provider<AuthApi> authApiProvider, Provider<UserApi> userApiProvider, Provider<BackendRequestHandler> backendRequestHandlerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<MobileRepository> mobileRepositoryProvider, Provider<PoiRepository> poiRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<InstallIdProvider> installIdProviderProvider, Provider<FcmRepository> fcmRepositoryProvider, Provider<GuardiansRepository> invitesRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<SocialRepository> socialRepositoryProvider, Provider<ErrorResponseMapper> errorResponseMapperProvider, Provider<FeatureStore> featureStoreProvider, Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> lazyHttpClientProvider, Provider<Context> contextProvider) {
        // AuthManager takes these twenty arguments by position, so the order must match its
        // constructor; the two OkHttpClient slots, second and nineteenth, cannot be told apart by
        // the compiler.
        return new AuthManager(dispatchersProvider.get(), httpClientProvider.get(), DoubleCheck.lazy(authApiProvider), DoubleCheck.lazy(userApiProvider), backendRequestHandlerProvider.get(), tokenRepositoryProvider.get(), DoubleCheck.lazy(userRepositoryProvider), DoubleCheck.lazy(mobileRepositoryProvider), DoubleCheck.lazy(poiRepositoryProvider), eventBusProvider.get(), installIdProviderProvider.get(), DoubleCheck.lazy(fcmRepositoryProvider), DoubleCheck.lazy(invitesRepositoryProvider), DoubleCheck.lazy(petRepositoryProvider), DoubleCheck.lazy(socialRepositoryProvider), errorResponseMapperProvider.get(), featureStoreProvider.get(), DoubleCheck.lazy(retrofitProvider), DoubleCheck.lazy(lazyHttpClientProvider), contextProvider.get());
    }
}
