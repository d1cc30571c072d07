package qr.overview.fragment;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import ay.a_2;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.overview.MelmenoQrOverviewViewModelImpl;

import app.di3.e_2;

/**
 * PetRepository goes to the constructor; analytics is injected afterwards.
 */
public final class MelmenoQrOverviewViewModelFactory implements e_2<MelmenoQrOverviewViewModelImpl> {
    private final a_2<AnalyticsRepository> memberInjector;
    private final a_2<PetRepository> repository;

    public MelmenoQrOverviewViewModelFactory(a_2<PetRepository> repository, a_2<AnalyticsRepository> memberInjector) {
        this.repository = repository;
        this.memberInjector = memberInjector;
    }

    /**
     * Every call creates a new instance and reads both providers again; injection stays before the
     * return so callers never get it without analytics.
     */
    public static MelmenoQrOverviewViewModelImpl provideViewModel(a_2<PetRepository> petRepository, a_2<AnalyticsRepository> analyticsRepository) {
        MelmenoQrOverviewViewModelImpl provideViewModel = new MelmenoQrOverviewViewModelImpl(petRepository.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(provideViewModel, analyticsRepository.get());
        return provideViewModel;
    }

    public static MelmenoQrOverviewViewModelFactory create(a_2<PetRepository> petRepository, a_2<AnalyticsRepository> analyticsRepository) {
        return new MelmenoQrOverviewViewModelFactory(petRepository, analyticsRepository);
    }

    @Override
    public MelmenoQrOverviewViewModelImpl get() {
        return provideViewModel(this.repository, this.memberInjector);
    }
}
