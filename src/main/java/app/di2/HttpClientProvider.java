package app.di2;

import app.messaging.api.BindingFactory;
import app.messaging.api.ProvisionChecks;
import app.maintenance.MaintenanceInterceptor;
import app.version.VersionCheckInterceptor;
import provision.ValueProvider;
import okhttp3.OkHttpClient;
import useragent.UserAgentInterceptor;

/**
 * Binding for the OkHttpClient. Each get() asks the module again, and nothing in this class keeps
 * the client between calls.
 */
public final class HttpClientProvider implements BindingFactory<OkHttpClient> {
    private final AppModule module;
    private final ValueProvider<VersionCheckInterceptor> authInterceptorProvider;
    private final ValueProvider<UserAgentInterceptor> tokenProvider;
    private final ValueProvider<MaintenanceInterceptor> configProvider;

    public HttpClientProvider(AppModule module, ValueProvider<VersionCheckInterceptor> authInterceptorProvider, ValueProvider<UserAgentInterceptor> tokenProvider, ValueProvider<MaintenanceInterceptor> configProvider) {
        this.module = module;
        this.authInterceptorProvider = authInterceptorProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
    }

    /**
     * All three interceptors are resolved up front, in argument order. If any provider throws, the
     * module is never called.
     */
    public static OkHttpClient proxyProvideOkHttpClient(AppModule module, ValueProvider<VersionCheckInterceptor> authInterceptorProvider, ValueProvider<UserAgentInterceptor> tokenProvider, ValueProvider<MaintenanceInterceptor> configProvider) {
        return provideOkHttpClient(module, authInterceptorProvider.get(), tokenProvider.get(), configProvider.get());
    }

    /**
     * A null client from the module is rejected here with the given message, so it is never passed
     * on to dependents.
     */
    public static OkHttpClient provideOkHttpClient(AppModule instance, VersionCheckInterceptor authInterceptor, UserAgentInterceptor tokenInterceptor, MaintenanceInterceptor configInterceptor) {
        return ProvisionChecks.requireNonNull(instance.provideHttpClient(authInterceptor, tokenInterceptor, configInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HttpClientProvider create(AppModule module, ValueProvider<VersionCheckInterceptor> authInterceptorProvider, ValueProvider<UserAgentInterceptor> tokenProvider, ValueProvider<MaintenanceInterceptor> configProvider) {
        return new HttpClientProvider(module, authInterceptorProvider, tokenProvider, configProvider);
    }

    @Override // ValueProvider
    public OkHttpClient get() {
        return proxyProvideOkHttpClient(this.module, this.authInterceptorProvider, this.tokenProvider, this.configProvider);
    }
}
