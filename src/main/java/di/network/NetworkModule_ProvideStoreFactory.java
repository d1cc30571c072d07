/*
 * Supplies GoogleAuthManager instances by resolving a Context from its provider and passing it to
 * NetworkModule.createStore, which calls the GoogleAuthManager constructor. No instance is kept
 * here, so each get() creates a new manager, and a null result throws.
 */
package di.network;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import app.di3.Factory;
import dagger.internal.Preconditions;
import auth.GoogleAuthManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideStoreFactory implements Factory<GoogleAuthManager> {
    private final NetworkModule module;

    // Queried on every get(); the Context it returns is handed unchanged to the GoogleAuthManager
    // constructor.
    private final javax.inject.Provider<Context> contextProvider;

    public NetworkModule_ProvideStoreFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GoogleAuthManager get() {
        return provideStoreFromProvider(module, contextProvider);
    }

    public static NetworkModule_ProvideStoreFactory create(NetworkModule module,
            javax.inject.Provider<Context> contextProvider) {
        return new NetworkModule_ProvideStoreFactory(module, contextProvider);
    }

    public static GoogleAuthManager provideStoreFromProvider(NetworkModule module,
            javax.inject.Provider<Context> contextProvider) {
        return provideStore(module, contextProvider.get());
    }

    public static GoogleAuthManager provideStore(NetworkModule instance, Context context) {
        return Preconditions.checkNotNull(instance.createStore(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
