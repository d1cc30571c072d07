/*
 * Produces a BeaconManager on each get() call by taking a Context from the provider and passing it
 * to BeaconModule.provideBeaconManager; a null result fails in Preconditions.checkNotNull with the
 * shown message. The factory keeps no instance of its own, so whether callers share one manager
 * depends on what BeaconManager.getInstance returns.
 */
package app.di.beacon;

import android.content.Context;

import app.beacon3.BeaconManager;

import app.di3.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BeaconManagerFactory implements Factory<BeaconManager> {
    private final BeaconModule module;
    private final Provider<Context> contextProvider;

    public BeaconManagerFactory(BeaconModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static BeaconManager provideBeaconManager(
            BeaconModule module, Context context) {
        return Preconditions.checkNotNull(module.provideBeaconManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BeaconManagerFactory create(BeaconModule module, Provider<Context> contextProvider) {
        return new BeaconManagerFactory(module, contextProvider);
    }

    /**
     * Resolves the Context provider lazily, once per requested instance.
     */
    public static BeaconManager provideInstance(BeaconModule module, Provider<Context> contextProvider) {
        return provideBeaconManager(module, contextProvider.get());
    }

    @Override
    public BeaconManager get() {
        return provideInstance(module, contextProvider);
    }
}
