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

    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<CoroutineDispatchers> petServiceProvider;
    private final Provider<BeaconRepository> tagServiceProvider;
    private final Provider<PetRepository> profileProvider;
    private final Provider<AppTimer> analyticsProvider;
    private final Provider<AnalyticsRepository> injectorProvider;

    public TagPairingViewModelFactory(Provider<MelmenoApplication> applicationProvider, Provider<CoroutineDispatchers> petServiceProvider, Provider<BeaconRepository> tagServiceProvider, Provider<PetRepository> profileProvider, Provider<AppTimer> analyticsProvider, Provider<AnalyticsRepository> injectorProvider) {
        this.applicationProvider = applicationProvider;
        this.petServiceProvider = petServiceProvider;
        this.tagServiceProvider = tagServiceProvider;
        this.profileProvider = profileProvider;
        this.analyticsProvider = analyticsProvider;
        this.injectorProvider = injectorProvider;
    }

    /**
     * Calls get() on every provider, so each result is a new view model. The five arguments must
     * stay in the constructor's order. Analytics is set by field injection after construction, so
     * the constructor cannot use it.
     */
    public static TagPairingViewModelImpl newInstance(Provider<MelmenoApplication> applicationProvider, Provider<CoroutineDispatchers> petServiceProvider, Provider<BeaconRepository> tagServiceProvider, Provider<PetRepository> profileProvider, Provider<AppTimer> analyticsProvider, Provider<AnalyticsRepository> injectorProvider) {
        TagPairingViewModelImpl  instance = new TagPairingViewModelImpl(
                applicationProvider.get(),
                petServiceProvider.get(),
                tagServiceProvider.get(),
                profileProvider.get(),
                analyticsProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(instance,injectorProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; nothing is resolved until get() runs.
     */
    public static TagPairingViewModelFactory create(Provider<MelmenoApplication> applicationProvider, Provider<CoroutineDispatchers> petServiceProvider, Provider<BeaconRepository> tagServiceProvider, Provider<PetRepository> profileProvider, Provider<AppTimer> analyticsProvider, Provider<AnalyticsRepository> injectorProvider) {
        return new TagPairingViewModelFactory(applicationProvider, petServiceProvider, tagServiceProvider, profileProvider, analyticsProvider, injectorProvider);
    }
    /**
     * Builds a fresh instance on every call; nothing is cached here.
     */
    @Override
    public TagPairingViewModelImpl get() {
        return newInstance(applicationProvider, petServiceProvider, tagServiceProvider, profileProvider, analyticsProvider, injectorProvider);
    }
}
