package app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import ay.a_2;

import app.di3.e_2;
import app.di3.h_2;

/**
 * Supplies the "fcm" SharedPreferences to the injector and keeps no instance between calls.
 */
public final class FcmPreferencesProvider implements e_2<SharedPreferences> {
   private final FcmPreferencesModule module;
   private final a_2<Context> contextProvider;

   public FcmPreferencesProvider(FcmPreferencesModule module, a_2<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   /**
    * Static form for callers that already hold a Context and need no provider.
    */
   public static SharedPreferences proxyProvideFcmPreferences(FcmPreferencesModule module, Context context) {
      return h_2.c(module.provideFcmPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static FcmPreferencesProvider create(FcmPreferencesModule module, a_2<Context> contextProvider) {
      return new FcmPreferencesProvider(module, contextProvider);
   }

   /**
    * Resolves the Context on every call, so each get() goes back to the module.
    */
   public static SharedPreferences provideFcmPreferences(FcmPreferencesModule module, a_2<Context> contextProvider) {
      return proxyProvideFcmPreferences(module, contextProvider.get());
   }

   @Override
   public SharedPreferences get() {
      return provideFcmPreferences(this.module, this.contextProvider);
   }
}
