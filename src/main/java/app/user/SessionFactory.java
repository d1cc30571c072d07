/*
 * Dependency-injection factory that builds a UserRepository from preferences, a remote data
 * source, a feature store and coroutine dispatchers. get forwards the stored providers to the
 * static newInstance. That method calls get on each provider in argument order and passes the
 * results to the UserRepository constructor. Every get yields a new UserRepository; whether its
 * dependencies are shared depends on how each provider is scoped.
 */
package app.user;

import app.core2.CoroutineDispatchers;
import app.event.FeatureStore;
import app.di3.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<UserRepository> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<UserRemoteDataSource> sessionProvider;

  private final Provider<FeatureStore> trackerProvider;

  private final Provider<CoroutineDispatchers> clientProvider;

  public SessionFactory(Provider<UserPreferences> preferencesProvider,
      Provider<UserRemoteDataSource> sessionProvider, Provider<FeatureStore> trackerProvider,
      Provider<CoroutineDispatchers> clientProvider) {
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(preferencesProvider, sessionProvider, trackerProvider, clientProvider);
  }

  /**
   * Only stores the providers; no dependency is resolved here.
   */
  public static SessionFactory create(Provider<UserPreferences> preferencesProvider,
      Provider<UserRemoteDataSource> sessionProvider, Provider<FeatureStore> trackerProvider,
      Provider<CoroutineDispatchers> clientProvider) {
    return new SessionFactory(preferencesProvider, sessionProvider, trackerProvider, clientProvider);
  }

  public static UserRepository newInstance(Provider<UserPreferences> preferences,
      Provider<UserRemoteDataSource> session, Provider<FeatureStore> tracker,
      Provider<CoroutineDispatchers> client) {
    // All four dependencies are resolved eagerly, unlike the lazily wrapped UserApi in
    // RepositoryFactory.
    return new UserRepository(preferences.get(), session.get(), tracker.get(), client.get());
  }
}
