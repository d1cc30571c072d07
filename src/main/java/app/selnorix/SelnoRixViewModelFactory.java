/*
 * Creates SelnoRixViewModel instances for Dagger from the Application and the pet repository, then
 * sets the analytics repository on each one through a member-injection helper.
 */
package app.selnorix;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.pet.data.PetRepository;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.pet.add_flow.pet_birthday.SelnoRixViewModel;

import base.LocationHistoryInjectorHelper;

public final class SelnoRixViewModelFactory implements Factory<SelnoRixViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<PetRepository> repositoryProvider;
    /**
     * Yields the AnalyticsRepository, not an event bus; it feeds only the injection that follows
     * construction.
     */
    private final Provider<AnalyticsRepository> eventBusProvider;

    public SelnoRixViewModelFactory(Provider<Application> application, Provider<PetRepository> repository, Provider<AnalyticsRepository> eventBus) {
        applicationProvider = application;
        repositoryProvider = repository;
        eventBusProvider = eventBus;
    }

    public static SelnoRixViewModel newInstance(Provider<Application> application, Provider<PetRepository> repository, Provider<AnalyticsRepository> eventBus) {
        // Only the Application and the repository go to the constructor; analytics is added on the
        // next line, so the view model lacks it during construction.
        SelnoRixViewModel viewModel = new SelnoRixViewModel(application.get(), repository.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, eventBus.get());
        return viewModel;
    }

    public static SelnoRixViewModelFactory create(Provider<Application> application, Provider<PetRepository> repository, Provider<AnalyticsRepository> eventBus) {
        return new SelnoRixViewModelFactory(application, repository, eventBus);
    }

    @Override
    public SelnoRixViewModel get() {
        // Each call reads all three providers again and returns a new view model.
        return newInstance(applicationProvider, repositoryProvider, eventBusProvider);
    }
}
