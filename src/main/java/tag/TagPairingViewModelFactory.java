/*
 * Dagger factory for TagPairingViewModelImpl. It stores six providers and resolves them only when
 * a view model is requested. Five go positionally into the constructor: application, coroutine
 * dispatchers, beacon repository, pet repository and timer. The analytics repository is set
 * afterwards through LocationHistoryInjectorHelper. Every get() returns a new instance.
 */
package tag;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.beacon.BeaconRepository;
import app.core2.CoroutineDispatchers;
import dagger.internal.Factory;
import app.pet.data.PetRepository;
import app.timer.AppTimer;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pairing.tag_pairing.TagPairingViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class TagPairingViewModelFactory implements Factory<TagPairingViewModelImpl> {

    /**
     * Supplies the application object, the first constructor argument.
     */
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    private final Provider<BeaconRepository> beaconRepositoryProvider;
    private final Provider<PetRepository> petRepositoryProvider;
    private final Provider<AppTimer> appTimerProvider;
    /**
     * Kept apart from the others because analytics is injected after construction, not passed to
     * the constructor.
     */
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    /**
     * Stores the providers unresolved; building the factory creates none of the dependencies.
     */
    public TagPairingViewModelFactory(Provider<MelmenoApplication> applicationProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<BeaconRepository> beaconRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<AppTimer> appTimerProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.beaconRepositoryProvider = beaconRepositoryProvider;
        this.petRepositoryProvider = petRepositoryProvider;
        this.appTimerProvider = appTimerProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    /**
     * Resolves each provider once per call; whether two view models share a repository or
     * dispatcher set depends on how each provider is scoped.
     */
    public static TagPairingViewModelImpl newInstance(Provider<MelmenoApplication> applicationProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<BeaconRepository> beaconRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<AppTimer> appTimerProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        // Argument order follows the TagPairingViewModelImpl constructor; analytics is not among
        // these five.
        TagPairingViewModelImpl  instance = new TagPairingViewModelImpl(
                applicationProvider.get(),
                coroutineDispatchersProvider.get(),
                beaconRepositoryProvider.get(),
                petRepositoryProvider.get(),
                appTimerProvider.get());
        // Runs after the constructor returns, so code run during construction sees no analytics
        // repository from here.
        LocationHistoryInjectorHelper.injectAnalytics(instance,analyticsRepositoryProvider.get());
        return instance;
    }

    /**
     * Static creation entry point, same as calling the constructor.
     */
    public static TagPairingViewModelFactory create(Provider<MelmenoApplication> applicationProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<BeaconRepository> beaconRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<AppTimer> appTimerProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new TagPairingViewModelFactory(applicationProvider, coroutineDispatchersProvider, beaconRepositoryProvider, petRepositoryProvider, appTimerProvider, analyticsRepositoryProvider);
    }
    @Override
    public TagPairingViewModelImpl get() {
        return newInstance(applicationProvider, coroutineDispatchersProvider, beaconRepositoryProvider, petRepositoryProvider, appTimerProvider, analyticsRepositoryProvider);
    }
}
