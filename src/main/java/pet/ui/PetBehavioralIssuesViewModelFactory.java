/*
 * Builds PetBehavioralIssuesViewModel for Dagger from a behavioral-issues repository and a pet
 * repository, then sets the analytics repository on it through LocationHistoryInjectorHelper. The
 * factory stores three providers, create wraps them, and get passes them to the static
 * newInstance, so each call produces a new view model.
 */
package pet.ui;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.pet.data.PetRepository;

import javax.inject.Provider;

import com.bralator.melmeno.pet.add_flow.pet_behavioural_issues.BehavioralIssuesRepository;
import com.bralator.melmeno.pet.add_flow.pet_behavioural_issues.PetBehavioralIssuesViewModel;

import base.LocationHistoryInjectorHelper;

public final class PetBehavioralIssuesViewModelFactory implements Factory<PetBehavioralIssuesViewModel> {
    private final Provider<AnalyticsRepository> analyticsRepository;
    private final Provider<BehavioralIssuesRepository> behavioralIssuesRepository;
    private final Provider<PetRepository> petRepository;

    /**
     * The parameter order (issues, pet, analytics) differs from the field declaration order;
     * create and newInstance use the same order as this constructor.
     */
    public PetBehavioralIssuesViewModelFactory(Provider<BehavioralIssuesRepository> issuesRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.behavioralIssuesRepository = issuesRepositoryProvider;
        this.petRepository = petRepositoryProvider;
        this.analyticsRepository = analyticsRepositoryProvider;
    }

    /**
     * The issues repository comes before the pet repository in the view model's constructor.
     * Analytics is attached only once construction is done, so the constructor cannot use it.
     */
    public static PetBehavioralIssuesViewModel newInstance(Provider<BehavioralIssuesRepository> issuesRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        PetBehavioralIssuesViewModel petBehavioralIssuesViewModel = new PetBehavioralIssuesViewModel(issuesRepositoryProvider.get(), petRepositoryProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(petBehavioralIssuesViewModel, analyticsRepositoryProvider.get());
        return petBehavioralIssuesViewModel;
    }

    public static PetBehavioralIssuesViewModelFactory create(Provider<BehavioralIssuesRepository> issuesRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new PetBehavioralIssuesViewModelFactory(issuesRepositoryProvider, petRepositoryProvider, analyticsRepositoryProvider);
    }


    @Override
    public PetBehavioralIssuesViewModel get() {
        return newInstance(this.behavioralIssuesRepository, this.petRepository, this.analyticsRepository);
    }
}
