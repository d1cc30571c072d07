/*
 * Dagger factory that supplies a UserAgentCreator by asking an AppModule for one built from a
 * Context. get() hands off to the static provide, which resolves the context provider on each call
 * and passes the context to provideAppDatabase. provideAppDatabase then rejects a null result. The
 * static methods let generated code obtain the value without keeping a factory instance.
 */
package app.di2;

import android.content.Context;

import useragent.UserAgentCreator;

public final class AppModuleUserAgentFactory implements dagger.internal.Factory<UserAgentCreator> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppModuleUserAgentFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentCreator get() {
    return provide(module, contextProvider);
  }

  public static AppModuleUserAgentFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new AppModuleUserAgentFactory(module, contextProvider);
  }

  public static UserAgentCreator provide(AppModule module, javax.inject.Provider<Context> contextProvider) {
    // The context provider is read anew on every call, so this factory keeps no UserAgentCreator
    // of its own between calls.
    return provideAppDatabase(module, contextProvider.get());
  }

  /**
   * Returns whatever the module's provideUserAgentProvider yields for this context, passed through
   * dagger.internal.Preconditions.c along with the non-null message.
   */
  public static UserAgentCreator provideAppDatabase(AppModule instance, Context context) {
    // When the module returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of giving null to the injection site.
    return dagger.internal.Preconditions.checkNotNull(instance.provideUserAgentProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
