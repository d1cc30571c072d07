/*
 * Wraps the module's FitnessDataSourceManager method in Dagger's Factory interface. get() takes a
 * Context from the provider, passes it to the module and rejects a null result through
 * Preconditions. The static helpers do the same work without needing a factory instance.
 */
package app.di.module;

import android.content.Context;

import app.walk.FitnessDataSourceManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FitnessDataSourceManagerFactory implements Factory<FitnessDataSourceManager> {
  private final AppProvidesModule module;

  private final Provider<Context> contextProvider;

  public FitnessDataSourceManagerFactory(AppProvidesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Throws with the given message if the module returns null, but the module shown here builds a
   * new object on every call.
   */
  public static FitnessDataSourceManager proxyProvideFitnessDataSourceManager(AppProvidesModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideFitnessDataSourceManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FitnessDataSourceManagerFactory create(AppProvidesModule module,
      Provider<Context> contextProvider) {
    return new FitnessDataSourceManagerFactory(module, contextProvider);
  }

  /**
   * The context provider is asked again on each call instead of being read once at construction.
   */
  public static FitnessDataSourceManager provideInstance(AppProvidesModule module,
      Provider<Context> contextProvider) {
    return proxyProvideFitnessDataSourceManager(module, contextProvider.get());
  }

  @Override
  public FitnessDataSourceManager get() {
    return provideInstance(module, contextProvider);
  }
}
