/*
 * Dagger factory yielding CoroutineDispatchers. get calls provideRepository, which calls
 * proxyProvideRepository, which asks AppModule.provideCoroutineDispatchers for a bundle and throws
 * NullPointerException on a null result. Nothing is cached here, so each get builds a new
 * dispatcher bundle.
 */
package app.di2;

import app.core2.CoroutineDispatchers;

public final class RepositoryFactory implements dagger.internal.Factory<CoroutineDispatchers> {
    private final AppModule module;

    public RepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatchers get() {
        return provideRepository(module);
    }

    public static RepositoryFactory create(AppModule module) {
        return new RepositoryFactory(module);
    }

    public static CoroutineDispatchers proxyProvideRepository(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
    }
    public static CoroutineDispatchers provideRepository(AppModule module) {
        return proxyProvideRepository(module);
    }
}
