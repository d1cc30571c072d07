/*
 * Adapts the module's permission-source method to Dagger's Factory interface. get() takes a
 * Context from its provider, passes it to the module and rejects a null result, so callers receive
 * a new ActivityPermissionChecker.
 */
package app.di.module;

import android.content.Context;

import app.walk.ActivityPermissionSource;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalkSensorFactory implements Factory<ActivityPermissionSource> {
  private final AppProvidesModule module;

  private final Provider<Context> contextProvider;

  public WalkSensorFactory(AppProvidesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ActivityPermissionSource proxyProvideWalkSensor(AppProvidesModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideWalkSensor(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WalkSensorFactory create(AppProvidesModule module, Provider<Context> contextProvider) {
    return new WalkSensorFactory(module, contextProvider);
  }

  /**
   * Asks the context provider on every call and passes the result straight to the module.
   */
  public static ActivityPermissionSource provideInstance(AppProvidesModule module,
      Provider<Context> contextProvider) {
    return proxyProvideWalkSensor(module, contextProvider.get());
  }

  @Override
  public ActivityPermissionSource get() {
    return provideInstance(module, contextProvider);
  }
}
