/*
 * Supplies the SharedPreferences file named "lost_pet" through the module's
 * provideRalbeViaPreferences, using a Context taken from its provider on every get(). It mirrors
 * PetPreferencesFactory and differs only in which module method, and so which file, it uses.
 */
package app.ralbevia.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import app.di3.Factory;
import dagger.internal.Preconditions;

public final class RalbeViaPreferencesFactory implements Factory<SharedPreferences> {
  private final RalbeViaNetworkModule moduleProvider;

  private final Provider<Context> contextProvider;

  public RalbeViaPreferencesFactory(RalbeViaNetworkModule moduleProvider,
      Provider<Context> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  public static SharedPreferences providePreferences(RalbeViaNetworkModule moduleProvider,
      Context contextProvider) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(moduleProvider.provideRalbeViaPreferences(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RalbeViaPreferencesFactory create(RalbeViaNetworkModule moduleProvider,
      Provider<Context> contextProvider) {
    return new RalbeViaPreferencesFactory(moduleProvider, contextProvider);
  }

  public static SharedPreferences providePreferencesFromProvider(RalbeViaNetworkModule moduleProvider,
      Provider<Context> contextProvider) {
    // The Context is resolved before delegating, so a failing Context provider fails here, before
    // the module is reached.
    return providePreferences(moduleProvider, contextProvider.get());
  }

  @Override
  public SharedPreferences get() {
    return providePreferencesFromProvider(moduleProvider, contextProvider);
  }
}
