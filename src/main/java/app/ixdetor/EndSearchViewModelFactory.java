/*
 * Builds EndSearchViewModelImpl instances for dependency injection. Three providers supply the
 * constructor arguments, and a fourth supplies an analytics repository that is set on the finished
 * instance through LocationHistoryInjectorHelper. The field names do not match their types, so the
 * type decides which argument each provider fills.
 */
package app.ixdetor;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.di3.Factory;
import app.pet.data.PetRepository;
import app.social2.SocialRepository;

import com.bralator.melmeno.missing_pet.end_search.EndSearchViewModelImpl;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EndSearchViewModelFactory implements Factory<EndSearchViewModelImpl> {
    // Each provider is asked for its value once per view model created, not at factory
    // construction.
    private final Provider<SocialRepository> searchServiceProvider;
    private final Provider<PetRepository> accountProvider;
    private final Provider<EventBus> locationProvider;
    private final Provider<AnalyticsRepository> preferencesProvider;

    public EndSearchViewModelFactory(Provider<SocialRepository> searchServiceProvider, Provider<PetRepository> accountProvider, Provider<EventBus> locationProvider, Provider<AnalyticsRepository> preferencesProvider) {
        this.searchServiceProvider = searchServiceProvider;
        this.accountProvider = accountProvider;
        this.locationProvider = locationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public EndSearchViewModelImpl get() {
        return createViewModel(searchServiceProvider, accountProvider, locationProvider, preferencesProvider);
    }

    public static EndSearchViewModelImpl createViewModel(Provider<SocialRepository> searchServiceProvider, Provider<PetRepository> accountProvider, Provider<EventBus> locationProvider, Provider<AnalyticsRepository> preferencesProvider) {
        // The constructor takes, in this order, the SocialRepository, the PetRepository and the
        // EventBus. The fields named searchServiceProvider, accountProvider and locationProvider
        // hold exactly those types.
        EndSearchViewModelImpl instance = new EndSearchViewModelImpl(searchServiceProvider.get(), accountProvider.get(), locationProvider.get());
        // The analytics repository comes from preferencesProvider and is set only after
        // construction, so the constructor cannot use it.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, preferencesProvider.get());
        return instance;
    }

    // Stores the four providers without calling any of them.
    public static EndSearchViewModelFactory create(Provider<SocialRepository> searchServiceProvider, Provider<PetRepository> accountProvider, Provider<EventBus> locationProvider, Provider<AnalyticsRepository> preferencesProvider) {
        return new EndSearchViewModelFactory(searchServiceProvider, accountProvider, locationProvider, preferencesProvider);
    }
}
