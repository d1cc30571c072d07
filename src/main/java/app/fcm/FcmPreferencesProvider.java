/*
 * Adapts FcmPreferencesModule to the injector's Factory interface. get() goes through
 * provideFcmPreferences, which resolves a Context from the provider, to
 * proxyProvideFcmPreferences, which calls the module and rejects a null result. Nothing is cached,
 * so each get() asks for the context again and calls the module again.
 */
package app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import app.di3.Factory;
import dagger.internal.Preconditions;

public final class FcmPreferencesProvider implements Factory<SharedPreferences> {
   private final FcmPreferencesModule module;
   private final Provider<Context> contextProvider;

   public FcmPreferencesProvider(FcmPreferencesModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static SharedPreferences proxyProvideFcmPreferences(FcmPreferencesModule module, Context context) {
      // Preconditions.checkNotNull throws a NullPointerException with this message if the module
      // returns null.
      return Preconditions.checkNotNull(module.provideFcmPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static FcmPreferencesProvider create(FcmPreferencesModule module, Provider<Context> contextProvider) {
      return new FcmPreferencesProvider(module, contextProvider);
   }

   public static SharedPreferences provideFcmPreferences(FcmPreferencesModule module, Provider<Context> contextProvider) {
      return proxyProvideFcmPreferences(module, contextProvider.get());
   }

   @Override
   public SharedPreferences get() {
      return provideFcmPreferences(this.module, this.contextProvider);
   }
}
