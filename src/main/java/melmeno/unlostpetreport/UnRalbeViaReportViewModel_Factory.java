/*
 * Assembles an UnRalbeViaReportViewModelImpl for dependency injection: the application,
 * PetRepository and EventBus go to the constructor, and the AnalyticsRepository is set afterwards
 * through LocationHistoryInjectorHelper. The instance method get() and the static provide method
 * share one build path, while create() only stores the four providers.
 */
package melmeno.unlostpetreport;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.missing_pet.unlost_report.UnRalbeViaReportViewModelImpl;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

import app.di3.Factory;

/**
 * Builds an UnRalbeViaReportViewModelImpl from four providers. Each get() constructs a new
 * instance.
 */
public final class UnRalbeViaReportViewModel_Factory implements Factory<UnRalbeViaReportViewModelImpl> {
    /**
     * Providers are kept rather than resolved values, so each build asks them again.
     */
    private final Provider<MelmenoApplication> application;
    private final Provider<PetRepository> repository;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public UnRalbeViaReportViewModel_Factory(Provider<MelmenoApplication> application, Provider<PetRepository> repository, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.application = application;
        this.repository = repository;
        this.eventBusProvider = eventBusProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    @Override
    public UnRalbeViaReportViewModelImpl get() {
        // Arguments are passed by position and must match the parameter order of
        // provideUnRalbeViaReportViewModel.
        return provideUnRalbeViaReportViewModel(this.application, this.repository, this.eventBusProvider, this.analyticsRepositoryProvider);
    }

    /**
     * Each Provider.get() runs once per build; whether that yields shared or new dependencies is
     * up to each provider.
     */
    public static UnRalbeViaReportViewModelImpl provideUnRalbeViaReportViewModel(Provider<MelmenoApplication> application, Provider<PetRepository> repository, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        // Only three values go to the constructor; the fourth provider is not passed here because
        // its value is injected on the next line.
        UnRalbeViaReportViewModelImpl instance = new UnRalbeViaReportViewModelImpl(application.get(), repository.get(), eventBusProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
        return instance;
    }

    /**
     * Static entry point; it resolves nothing, so no provider is touched until get() is called.
     */
    public static UnRalbeViaReportViewModel_Factory create(Provider<MelmenoApplication> application, Provider<PetRepository> repository, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new UnRalbeViaReportViewModel_Factory(application, repository, eventBusProvider, analyticsRepositoryProvider);
    }
}
