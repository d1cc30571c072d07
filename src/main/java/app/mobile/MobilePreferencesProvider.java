package app.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import ay.a_2;

import app.di3.e_2;
import app.di3.h_2;

/**
 * Supplies the "mobile" SharedPreferences. Each get() resolves a fresh Context from
 * contextProvider.
 */
public final class MobilePreferencesProvider implements e_2<SharedPreferences> {
   private final MobileModule module;
   private final a_2<Context> contextProvider;

   public MobilePreferencesProvider(MobileModule module, a_2<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public SharedPreferences get() {
      return providePreferences(this.module, this.contextProvider);
   }

   public static SharedPreferences providePreferences(MobileModule module, a_2<Context> contextProvider) {
      return proxyProvidePreferences(module, contextProvider.get());
   }

   /**
    * Static entry point for callers that already hold a Context.
    */
   public static SharedPreferences proxyProvidePreferences(MobileModule module, Context context) {
      return h_2.c(module.provideMobilePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static MobilePreferencesProvider create(MobileModule module, a_2<Context> contextProvider) {
      return new MobilePreferencesProvider(module, contextProvider);
   }
}
