package melmeno.unlostpetreport;

import ay.a_2;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.missing_pet.unlost_report.UnRalbeViaReportViewModelImpl;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import base.LocationHistoryInjectorHelper;

import events.EventBus;

import app.di3.e_2;

/**
 * Builds an UnRalbeViaReportViewModelImpl from four providers. Each get() constructs a new
 * instance.
 */
public final class UnRalbeViaReportViewModel_Factory implements e_2<UnRalbeViaReportViewModelImpl> {
    private final a_2<MelmenoApplication> application;
    private final a_2<PetRepository> repository;
    private final a_2<EventBus> dispatcher;
    private final a_2<AnalyticsRepository> memberSource;

    public UnRalbeViaReportViewModel_Factory(a_2<MelmenoApplication> application, a_2<PetRepository> repository, a_2<EventBus> dispatcher, a_2<AnalyticsRepository> memberSource) {
        this.application = application;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.memberSource = memberSource;
    }

    @Override
    public UnRalbeViaReportViewModelImpl get() {
        // Arguments are passed by position and must match the parameter order of
        // provideUnRalbeViaReportViewModel.
        return provideUnRalbeViaReportViewModel(this.application, this.repository, this.dispatcher, this.memberSource);
    }

    public static UnRalbeViaReportViewModelImpl provideUnRalbeViaReportViewModel(a_2<MelmenoApplication> application, a_2<PetRepository> repository, a_2<EventBus> dispatcher, a_2<AnalyticsRepository> memberSource) {
        // The constructor takes three dependencies. The AnalyticsRepository is injected only after
        // construction.
        UnRalbeViaReportViewModelImpl instance = new UnRalbeViaReportViewModelImpl(application.get(), repository.get(), dispatcher.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, memberSource.get());
        return instance;
    }

    /**
     * Only stores the providers. They are resolved on each get().
     */
    public static UnRalbeViaReportViewModel_Factory create(a_2<MelmenoApplication> application, a_2<PetRepository> repository, a_2<EventBus> dispatcher, a_2<AnalyticsRepository> memberSource) {
        return new UnRalbeViaReportViewModel_Factory(application, repository, dispatcher, memberSource);
    }
}
