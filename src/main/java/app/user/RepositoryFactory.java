/*
 * Dependency-injection factory that builds a UserRemoteDataSource from three providers. get
 * forwards the stored providers to the static newInstance. That method wraps the UserApi provider
 * in DoubleCheck.lazy, so the API is fetched on first use and then reused, while the dispatchers
 * and request handler are fetched at once. Each get call builds a new UserRemoteDataSource.
 */
package app.user;

import api.BackendRequestHandler;
import app.core2.CoroutineDispatchers;
import app.network.api2.UserApi;
import dagger.internal.DoubleCheck;
import app.di3.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<UserRemoteDataSource> {
  private final Provider<UserApi> repositoryProvider;

  private final Provider<CoroutineDispatchers> gatewayProvider;

  private final Provider<BackendRequestHandler> helperProvider;

  public RepositoryFactory(Provider<UserApi> repositoryProvider,
      Provider<CoroutineDispatchers> gatewayProvider,
      Provider<BackendRequestHandler> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    return newInstance(repositoryProvider, gatewayProvider, helperProvider);
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static RepositoryFactory create(Provider<UserApi> repositoryProvider,
      Provider<CoroutineDispatchers> gatewayProvider,
      Provider<BackendRequestHandler> helperProvider) {
    return new RepositoryFactory(repositoryProvider, gatewayProvider, helperProvider);
  }

  public static UserRemoteDataSource newInstance(Provider<UserApi> repository,
      Provider<CoroutineDispatchers> gateway, Provider<BackendRequestHandler> helper) {
    return new UserRemoteDataSource(DoubleCheck.lazy(repository), gateway.get(), helper.get());
  }
}
