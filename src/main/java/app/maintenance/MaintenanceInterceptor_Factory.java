package app.maintenance;

import ay.a_2;

import app.di3.Factory;

import tz.c_2;

/**
 * Each get() builds a new MaintenanceInterceptor with its own maintenance flag.
 */
public final class MaintenanceInterceptor_Factory implements Factory<MaintenanceInterceptor> {
  private final a_2<c_2> eventBusProvider;

  public MaintenanceInterceptor_Factory(a_2<c_2> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MaintenanceInterceptor get() {
    return newInstance(eventBusProvider);
  }

  public static MaintenanceInterceptor_Factory create(a_2<c_2> eventBusProvider) {
    return new MaintenanceInterceptor_Factory(eventBusProvider);
  }

  /**
   * The event bus is fetched from the provider on every call.
   */
  public static MaintenanceInterceptor newInstance(a_2<c_2> eventBusProvider) {
    return new MaintenanceInterceptor(eventBusProvider.get());
  }
}
