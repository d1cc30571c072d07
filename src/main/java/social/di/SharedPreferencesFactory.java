/*
 * Supplies SharedPreferences from SocialModule.provideSocialPreferences: get() reads a Context
 * from its provider and passes it to the module. Preconditions.checkNotNull then turns a null
 * result into a NullPointerException with the message shown. Nothing is cached, so each get()
 * calls the module again, though Android returns the same preferences object for the same file
 * name.
 */
package social.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.di3.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SocialModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(SocialModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SharedPreferences proxyProvidePreferences(SocialModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSocialPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferencesFactory create(SocialModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providePreferences(SocialModule instance,
      Provider<Context> contextProvider) {
    return proxyProvidePreferences(instance, contextProvider.get());
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, contextProvider);
  }
}
