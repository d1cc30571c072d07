/*
 * Dependency-injection factory for MelmenoQrOverviewViewModelImpl. provideViewModel constructs it
 * with one PetRepository from its provider and then injects an AnalyticsRepository through
 * LocationHistoryInjectorHelper; get() repeats this with the stored providers, so every call
 * builds a new instance, and create only wraps the constructor.
 */
package qr.overview.fragment;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import javax.inject.Provider;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.overview.MelmenoQrOverviewViewModelImpl;

import app.di3.Factory;

public final class MelmenoQrOverviewViewModelFactory implements Factory<MelmenoQrOverviewViewModelImpl> {
    /**
     * Provider of the AnalyticsRepository used in the post-construction injection step.
     */
    private final Provider<AnalyticsRepository> memberInjector;
    private final Provider<PetRepository> repository;

    public MelmenoQrOverviewViewModelFactory(Provider<PetRepository> repository, Provider<AnalyticsRepository> memberInjector) {
        this.repository = repository;
        this.memberInjector = memberInjector;
    }

    public static MelmenoQrOverviewViewModelImpl provideViewModel(Provider<PetRepository> petRepository, Provider<AnalyticsRepository> analyticsRepository) {
        // The view model receives the pet repository in its constructor; analytics is set only on
        // the next line, so it is absent while the constructor runs.
        MelmenoQrOverviewViewModelImpl provideViewModel = new MelmenoQrOverviewViewModelImpl(petRepository.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(provideViewModel, analyticsRepository.get());
        return provideViewModel;
    }

    public static MelmenoQrOverviewViewModelFactory create(Provider<PetRepository> petRepository, Provider<AnalyticsRepository> analyticsRepository) {
        return new MelmenoQrOverviewViewModelFactory(petRepository, analyticsRepository);
    }

    @Override
    public MelmenoQrOverviewViewModelImpl get() {
        return provideViewModel(this.repository, this.memberInjector);
    }
}
