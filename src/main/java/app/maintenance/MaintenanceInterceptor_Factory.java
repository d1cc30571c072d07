/*
 * Dependency-injection factory for MaintenanceInterceptor. get() and the static newInstance each
 * build a fresh interceptor from the EventBus the provider supplies at call time, so every get()
 * yields a separate interceptor with its own maintenance flag. create wraps a provider in a new
 * factory.
 */
package app.maintenance;

import javax.inject.Provider;

import app.di3.Factory;

import org.greenrobot.eventbus.EventBus;

public final class MaintenanceInterceptor_Factory implements Factory<MaintenanceInterceptor> {
  private final Provider<EventBus> eventBusProvider;

  public MaintenanceInterceptor_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MaintenanceInterceptor get() {
    return newInstance(eventBusProvider);
  }

  public static MaintenanceInterceptor_Factory create(Provider<EventBus> eventBusProvider) {
    return new MaintenanceInterceptor_Factory(eventBusProvider);
  }

  public static MaintenanceInterceptor newInstance(Provider<EventBus> eventBusProvider) {
    return new MaintenanceInterceptor(eventBusProvider.get());
  }
}
