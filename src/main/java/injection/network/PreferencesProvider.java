/*
 * Supplies the POI filter SharedPreferences to the dependency graph. get() calls the static
 * provide, which asks contextProvider for a Context each time and hands it to providePreferences.
 * That delegates to AppModule.getFilterPoiPreferences and throws NullPointerException if the
 * result is null. create builds an instance exactly as the constructor does.
 */
package injection.network;

import android.content.Context;
import android.content.SharedPreferences;

import app.di3.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProvider implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PreferencesProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provide(module, contextProvider);
  }

  public static PreferencesProvider create(AppModule module, Provider<Context> contextProvider) {
    return new PreferencesProvider(module, contextProvider);
  }

  public static SharedPreferences provide(AppModule module, Provider<Context> contextProvider) {
    return providePreferences(module, contextProvider.get());
  }

  public static SharedPreferences providePreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.getFilterPoiPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
