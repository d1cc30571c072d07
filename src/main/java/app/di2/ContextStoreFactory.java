/*
 * Dagger factory that supplies a LocationProvider by asking StoreModule to build one from a
 * Context taken from the injected provider. get and provideStore pass that Context to
 * proxyProvideStore, which turns a null module result into a NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.location2.LocationProvider;

public final class ContextStoreFactory implements dagger.internal.Factory<LocationProvider> {
    private final StoreModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public ContextStoreFactory(StoreModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationProvider get() {
        return provideStore(module, contextProvider);
    }

    public static ContextStoreFactory create(StoreModule module,
                                             javax.inject.Provider<Context> contextProvider) {
        return new ContextStoreFactory(module, contextProvider);
    }

    /**
     * The module's result goes through dagger.internal.Preconditions.c with a message stating that null is not allowed
     * here.
     */
    public static LocationProvider proxyProvideStore(StoreModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideLocationProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationProvider provideStore(StoreModule module,
                                                javax.inject.Provider<Context> contextProvider) {
        // The Context is fetched each time get runs, not when the factory is created, and nothing
        // is cached between calls.
        return proxyProvideStore(module, contextProvider.get());
    }
}
