/*
 * Supplies an OkHttpClient by passing a version-check, a user-agent and a maintenance interceptor
 * to AppModule.provideHttpClient. get() hands the stored providers to proxyProvideOkHttpClient,
 * which resolves them and calls provideOkHttpClient, where a null result is rejected. Nothing is
 * cached here, so each get() asks the module for a client again.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.maintenance.MaintenanceInterceptor;
import app.version.VersionCheckInterceptor;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import useragent.UserAgentInterceptor;

public final class HttpClientProvider implements Factory<OkHttpClient> {
    private final AppModule module;
    /**
     * Supplies the VersionCheckInterceptor that goes first to the module; the next two fields
     * supply the user-agent and maintenance interceptors, in that order.
     */
    private final Provider<VersionCheckInterceptor> authInterceptorProvider;
    private final Provider<UserAgentInterceptor> tokenProvider;
    private final Provider<MaintenanceInterceptor> configProvider;

    public HttpClientProvider(AppModule module, Provider<VersionCheckInterceptor> authInterceptorProvider, Provider<UserAgentInterceptor> tokenProvider, Provider<MaintenanceInterceptor> configProvider) {
        this.module = module;
        this.authInterceptorProvider = authInterceptorProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
    }

    public static OkHttpClient proxyProvideOkHttpClient(AppModule module, Provider<VersionCheckInterceptor> authInterceptorProvider, Provider<UserAgentInterceptor> tokenProvider, Provider<MaintenanceInterceptor> configProvider) {
        // The three providers are resolved at call time, so any failure in building an interceptor
        // surfaces here, before the module is called.
        return provideOkHttpClient(module, authInterceptorProvider.get(), tokenProvider.get(), configProvider.get());
    }

    public static OkHttpClient provideOkHttpClient(AppModule instance, VersionCheckInterceptor authInterceptor, UserAgentInterceptor tokenInterceptor, MaintenanceInterceptor configInterceptor) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so callers never receive a null client.
        return Preconditions.checkNotNull(instance.provideHttpClient(authInterceptor, tokenInterceptor, configInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HttpClientProvider create(AppModule module, Provider<VersionCheckInterceptor> authInterceptorProvider, Provider<UserAgentInterceptor> tokenProvider, Provider<MaintenanceInterceptor> configProvider) {
        return new HttpClientProvider(module, authInterceptorProvider, tokenProvider, configProvider);
    }

    @Override // Provider
    public OkHttpClient get() {
        return proxyProvideOkHttpClient(this.module, this.authInterceptorProvider, this.tokenProvider, this.configProvider);
    }
}
