/*
 * Builds PermissionsCenterViewModelImpl instances for dependency injection. The view model is
 * constructed with a PermissionItemsBuilder, then passed with an AnalyticsRepository to
 * LocationHistoryInjectorHelper.inject, and only then returned.
 */
package permissions;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import javax.inject.Provider;

import com.bralator.melmeno.permissions.permission_center.PermissionsCenterViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class PermissionsCenterViewModelFactory implements Factory<PermissionsCenterViewModelImpl> {
  private final Provider<PermissionItemsBuilder> permissionItemsBuilderProvider;

  private final Provider<AnalyticsRepository> dependencyProvider;

  public PermissionsCenterViewModelFactory(
      Provider<PermissionItemsBuilder> permissionItemsBuilderProvider,
      Provider<AnalyticsRepository> dependencyProvider) {
    this.permissionItemsBuilderProvider = permissionItemsBuilderProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Injection happens after construction, so the constructor sees only the builder. Each
   * provider's get runs once per instance created.
   */
  public static PermissionsCenterViewModelImpl newInstance(
      Provider<PermissionItemsBuilder> permissionItemsBuilderProvider,
      Provider<AnalyticsRepository> dependencyProvider) {
    PermissionsCenterViewModelImpl instance = new PermissionsCenterViewModelImpl(permissionItemsBuilderProvider.get());
    LocationHistoryInjectorHelper.inject(instance, dependencyProvider.get());
    return instance;
  }

  public static PermissionsCenterViewModelFactory create(
      Provider<PermissionItemsBuilder> permissionItemsBuilderProvider,
      Provider<AnalyticsRepository> dependencyProvider) {
    return new PermissionsCenterViewModelFactory(permissionItemsBuilderProvider, dependencyProvider);
  }

  /**
   * Creates a fresh view model on every call; nothing is cached here.
   */
  @Override
  public PermissionsCenterViewModelImpl get() {
    return newInstance(permissionItemsBuilderProvider, dependencyProvider);
  }
}
