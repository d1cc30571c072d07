/*
 * Builds a new NotificationRepository from three injected providers on each get() and keeps no
 * instance between calls. The API and DAO providers are wrapped with DoubleCheck.lazy, so each
 * repository defers creating them until first use and then reuses what it created.
 */
package app.notification.data2;

import javax.inject.Provider;

import app.notification.data.NotificationDao;

import dagger.internal.DoubleCheck;
import app.di3.Factory;

import network3.NetworkStateProvider;

import notifications.NotificationsApi;

public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<NotificationsApi> restServiceProvider;

  private final Provider<NotificationDao> daoProvider;

  private final Provider<NetworkStateProvider> networkProvider;

  public NotificationRepositoryFactory(Provider<NotificationsApi> restServiceProvider,
      Provider<NotificationDao> daoProvider, Provider<NetworkStateProvider> networkProvider) {
    this.restServiceProvider = restServiceProvider;
    this.daoProvider = daoProvider;
    this.networkProvider = networkProvider;
  }

  public static NotificationRepository provideNotificationRepository(
      Provider<NotificationsApi> restServiceProvider, Provider<NotificationDao> daoProvider,
      Provider<NetworkStateProvider> networkProvider) {
    // Only the network state is resolved here, eagerly; the API and DAO stay unresolved until the
    // repository first calls get() on its Lazy.
    return new NotificationRepository(DoubleCheck.lazy(restServiceProvider), DoubleCheck.lazy(daoProvider), networkProvider.get());
  }

  public static NotificationRepositoryFactory create(
      Provider<NotificationsApi> restServiceProvider, Provider<NotificationDao> daoProvider,
      Provider<NetworkStateProvider> networkProvider) {
    return new NotificationRepositoryFactory(restServiceProvider, daoProvider, networkProvider);
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(restServiceProvider, daoProvider, networkProvider);
  }
}
