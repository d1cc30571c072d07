/*
 * Dagger factory that supplies a DeepLinkHandler from RepositoryModule.provideDeepLinkHandler().
 * get() calls the static provide, which hands off to provideRepository.
 */
package app.di2;

import app.link.DeepLinkHandler;

public final class DeepLinkHandlerFactory implements dagger.internal.Factory<DeepLinkHandler> {
  private final RepositoryModule module;

  public DeepLinkHandlerFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkHandler get() {
    return provide(module);
  }

  public static DeepLinkHandlerFactory create(RepositoryModule module) {
    return new DeepLinkHandlerFactory(module);
  }

  public static DeepLinkHandler provide(RepositoryModule module) {
    return provideRepository(module);
  }

  public static DeepLinkHandler provideRepository(RepositoryModule instance) {
    // Because the module builds a new DeepLinkHandlerImpl per call, each get() yields a new
    // handler. A null result throws a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideDeepLinkHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
