/*
 * Dagger factory that supplies a FeatureStore by passing an EventBus to
 * ServiceModule.provideFeatureStore. get() calls the static provide, which reads the event bus
 * provider once per call. provideEventBusClient then makes the module call and rejects a null
 * result.
 */
package app.di2;

import app.event.FeatureStore;
import org.greenrobot.eventbus.EventBus;

public final class FeatureStoreFactory implements dagger.internal.Factory<FeatureStore> {
  private final ServiceModule module;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  public FeatureStoreFactory(ServiceModule module, javax.inject.Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FeatureStore get() {
    return provide(module, eventBusProvider);
  }

  public static FeatureStoreFactory create(ServiceModule module,
      javax.inject.Provider<EventBus> eventBusProvider) {
    return new FeatureStoreFactory(module, eventBusProvider);
  }

  public static FeatureStore provide(ServiceModule module, javax.inject.Provider<EventBus> eventBusProvider) {
    // The bus is fetched at each call, so this factory holds no FeatureStore of its own.
    return provideEventBusClient(module, eventBusProvider.get());
  }

  public static FeatureStore provideEventBusClient(ServiceModule instance, EventBus eventBus) {
    // The module wraps the bus in a new DefaultFeatureStore per call. A null result throws a
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideFeatureStore(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
