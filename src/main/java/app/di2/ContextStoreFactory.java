package app.di2;

import android.content.Context;

import app.location2.LocationProvider;

/**
 * Nothing is cached: each get() fetches a Context from contextProvider and builds a new
 * LocationManager2 through StoreModule.
 */
public final class ContextStoreFactory implements yw.e_2<LocationProvider> {
    private final StoreModule module;

    private final ay.a_2<Context> contextProvider;

    public ContextStoreFactory(StoreModule module, ay.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationProvider get() {
        return provideStore(module, contextProvider);
    }

    public static ContextStoreFactory create(StoreModule module,
                                             ay.a_2<Context> contextProvider) {
        return new ContextStoreFactory(module, contextProvider);
    }

    /**
     * The module's result goes through yw.h_2.c with a message stating that null is not allowed
     * here.
     */
    public static LocationProvider proxyProvideStore(StoreModule instance, Context context) {
        return yw.h_2.c(instance.provideStore(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Resolves the Context once per call, then delegates to proxyProvideStore.
     */
    public static LocationProvider provideStore(StoreModule module,
                                                ay.a_2<Context> contextProvider) {
        return proxyProvideStore(module, contextProvider.get());
    }
}
