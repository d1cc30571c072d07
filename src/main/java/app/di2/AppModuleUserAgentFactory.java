package app.di2;

import android.content.Context;

import useragent.UserAgentCreator;

/**
 * Holds providers, not values: each get() resolves the context again and asks the module again, so
 * nothing is cached here.
 */
public final class AppModuleUserAgentFactory implements yw.e_2<UserAgentCreator> {
  private final AppModule module;

  private final ay.a_2<Context> contextProvider;

  public AppModuleUserAgentFactory(AppModule module, ay.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentCreator get() {
    return provide(module, contextProvider);
  }

  public static AppModuleUserAgentFactory create(AppModule module, ay.a_2<Context> contextProvider) {
    return new AppModuleUserAgentFactory(module, contextProvider);
  }

  /**
   * Resolves the context provider on every call, then hands the context to the module.
   */
  public static UserAgentCreator provide(AppModule module, ay.a_2<Context> contextProvider) {
    return provideAppDatabase(module, contextProvider.get());
  }

  /**
   * Returns whatever the module's provideUserAgentProvider yields for this context, passed through
   * yw.h_2.c along with the non-null message.
   */
  public static UserAgentCreator provideAppDatabase(AppModule instance, Context context) {
    return yw.h_2.c(instance.provideUserAgentProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
