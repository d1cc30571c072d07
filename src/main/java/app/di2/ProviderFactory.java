/*
 * Dagger factory that yields an AppTimer from AppModule.provideAppTimer. get goes through
 * provideAppTimer and then proxyProvideAppTimer, which throws NullPointerException if the module
 * returns null. Nothing is cached here, so each get produces a new timer.
 */
package app.di2;

import app.timer.AppTimer;

public final class ProviderFactory implements dagger.internal.Factory<AppTimer> {
    private final AppModule module;

    public ProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppTimer get() {
        return provideAppTimer(module);
    }

    public static ProviderFactory create(AppModule module) {
        return new ProviderFactory(module);
    }

    public static AppTimer proxyProvideAppTimer(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideAppTimer(), "Cannot return null from a non-@Nullable @Provides method");
    }
    public static AppTimer provideAppTimer(AppModule module) {
        return proxyProvideAppTimer(module);
    }
}
