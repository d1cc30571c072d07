/*
 * Adapts MobileModule.provideMobilePreferences to the injector's Factory interface. get() goes
 * through providePreferences, which resolves the Context, to proxyProvidePreferences, which calls
 * the module and rejects null. Each get() requests a Context again, and no result is stored here.
 */
package app.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import app.di3.Factory;
import dagger.internal.Preconditions;

public final class MobilePreferencesProvider implements Factory<SharedPreferences> {
   private final MobileModule module;
   private final Provider<Context> contextProvider;

   public MobilePreferencesProvider(MobileModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public SharedPreferences get() {
      return providePreferences(this.module, this.contextProvider);
   }

   public static SharedPreferences providePreferences(MobileModule module, Provider<Context> contextProvider) {
      return proxyProvidePreferences(module, contextProvider.get());
   }

   public static SharedPreferences proxyProvidePreferences(MobileModule module, Context context) {
      // A null from the module becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideMobilePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static MobilePreferencesProvider create(MobileModule module, Provider<Context> contextProvider) {
      return new MobilePreferencesProvider(module, contextProvider);
   }
}
