/*
 * Dagger-style factory for the app's configured OkHttpClient. Each get asks three providers for a
 * base client, a version-check interceptor and a maintenance interceptor. It then passes them to
 * NetworkModule.provideHttpClient, which derives the client actually returned. The result goes
 * through a not-null precondition, so a null from the module throws with its message. create and
 * the static provide let callers build a factory or run the same steps without one.
 */
package app.network;

import app.maintenance.MaintenanceInterceptor;
import app.version.VersionCheckInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.di3.Factory;
import dagger.internal.Preconditions;

public final class HttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<VersionCheckInterceptor> interceptorProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public HttpClientProvider(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<VersionCheckInterceptor> interceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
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
      Provider<OkHttpClient> clientProvider, Provider<VersionCheckInterceptor> interceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new HttpClientProvider(module, clientProvider, interceptorProvider, maintenanceInterceptorProvider);
  }

  public static OkHttpClient provide(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<VersionCheckInterceptor> interceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    // The providers are read in argument order, client first; if any of them throws, the module is
    // never called.
    return checkHttpClient(module, clientProvider.get(), interceptorProvider.get(), maintenanceInterceptorProvider.get());
  }

  public static OkHttpClient checkHttpClient(NetworkModule instance, OkHttpClient httpClient,
      VersionCheckInterceptor appIllegalVersionInterceptor,
      MaintenanceInterceptor underMaintenanceInterceptor) {
    // Whatever the module returns is passed back unchanged once it is known to be non-null.
    return Preconditions.checkNotNull(instance.provideHttpClient(httpClient, appIllegalVersionInterceptor, underMaintenanceInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
