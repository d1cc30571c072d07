/*
 * Supplies the SharedPreferences opened by NetworkModule.createSharedPreferences: get() resolves a
 * Context from the provider and asks it for the private file named "tokens". The factory caches
 * nothing, but Android returns one shared instance per file name within a process, so repeated
 * get() calls see the same stored data.
 */
package di.network;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import app.di3.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final NetworkModule module;

    // Any Context works here, because preferences opened by name through an application or
    // activity context refer to the same file.
    private final javax.inject.Provider<Context> contextProvider;

    public NetworkModule_ProvideSharedPreferencesFactory(NetworkModule module,
            javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferencesFromProvider(module, contextProvider);
    }

    public static NetworkModule_ProvideSharedPreferencesFactory create(NetworkModule module,
            javax.inject.Provider<Context> contextProvider) {
        return new NetworkModule_ProvideSharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSharedPreferencesFromProvider(NetworkModule module,
            javax.inject.Provider<Context> contextProvider) {
        return provideSharedPreferences(module, contextProvider.get());
    }

    public static SharedPreferences provideSharedPreferences(NetworkModule instance,
            Context context) {
        // Throws with this message if the module returns null.
        return Preconditions.checkNotNull(instance.createSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
