package app.network;

import app.maintenance.MaintenanceInterceptor;
import app.version.VersionCheckInterceptor;

import ay.a_2;

import okhttp3.OkHttpClient;

import app.di3.e_2;
import app.di3.h_2;

/**
 * Factory for the configured OkHttpClient. Each get() asks all three providers again. Whether the
 * base client and the interceptors are shared between calls depends on those providers.
 */
public final class HttpClientProvider implements e_2<OkHttpClient> {
  private final NetworkModule module;

  private final a_2<OkHttpClient> clientProvider;

  private final a_2<VersionCheckInterceptor> interceptorProvider;

  private final a_2<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public HttpClientProvider(NetworkModule module,
      a_2<OkHttpClient> clientProvider, a_2<VersionCheckInterceptor> interceptorProvider,
      a_2<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
    this.maintenanceInterceptorProvider = maintenanceInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provide(module, clientProvider, interceptorProvider, maintenanceInterceptorProvider);
  }

  public static HttpClientProvider create(NetworkModule module,
      a_2<OkHttpClient> clientProvider, a_2<VersionCheckInterceptor> interceptorProvider,
      a_2<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new HttpClientProvider(module, clientProvider, interceptorProvider, maintenanceInterceptorProvider);
  }

  public static OkHttpClient provide(NetworkModule module, a_2<OkHttpClient> clientProvider,
      a_2<VersionCheckInterceptor> interceptorProvider,
      a_2<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    // The values are fetched in the same order as provideHttpClient's parameters: base client,
    // version interceptor, maintenance interceptor.
    return checkHttpClient(module, clientProvider.get(), interceptorProvider.get(), maintenanceInterceptorProvider.get());
  }

  public static OkHttpClient checkHttpClient(NetworkModule instance, OkHttpClient httpClient,
      VersionCheckInterceptor appIllegalVersionInterceptor,
      MaintenanceInterceptor underMaintenanceInterceptor) {
    // Fails with this message if the module returns null.
    return h_2.c(instance.provideHttpClient(httpClient, appIllegalVersionInterceptor, underMaintenanceInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
