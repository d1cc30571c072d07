/*
 * Builds a BeaconController on each get() by resolving a BeaconManager and an AppTimer from their
 * providers and handing both to BeaconModule.provideBeaconRepository. The chain runs get() to
 * provideInstance to provideBeaconRepository, where Preconditions.checkNotNull turns a null result
 * into an exception carrying the shown message. No result is cached, so every get() pulls both
 * providers again and yields a new presenter.
 */
package app.di.beacon;

import app.beacon.presentation.BeaconController;
import app.beacon3.BeaconManager;
import app.timer.AppTimer;

import app.di3.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BeaconRepositoryFactory implements Factory<BeaconController> {
    private final BeaconModule module;
    private final Provider<BeaconManager> beaconManagerProvider;
    private final Provider<AppTimer> appTimerProvider;

    public BeaconRepositoryFactory(
            BeaconModule module,
            Provider<BeaconManager> beaconManagerProvider,
            Provider<AppTimer> appTimerProvider) {
        this.module = module;
        this.beaconManagerProvider = beaconManagerProvider;
        this.appTimerProvider = appTimerProvider;
    }

    public static BeaconController provideInstance(BeaconModule module, Provider<BeaconManager> beaconManagerProvider, Provider<AppTimer> appTimerProvider) {
        // Java evaluates the arguments left to right, so the manager is resolved before the timer
        // and a failure in either stops construction before the module is called.
        return provideBeaconRepository(module, beaconManagerProvider.get(), appTimerProvider.get());
    }

    public static BeaconController provideBeaconRepository(BeaconModule module,
                                                           BeaconManager beaconManager,
                                                           AppTimer appTimer) {
        return Preconditions.checkNotNull(module.provideBeaconRepository(beaconManager, appTimer), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BeaconRepositoryFactory create(BeaconModule module, Provider<BeaconManager> beaconManagerProvider, Provider<AppTimer> appTimerProvider) {
        // Only stores the module and providers; nothing is resolved until get() runs.
        return new BeaconRepositoryFactory(module, beaconManagerProvider, appTimerProvider);
    }

    @Override
    public BeaconController get() {
        return provideInstance(module, beaconManagerProvider, appTimerProvider);
    }
}
