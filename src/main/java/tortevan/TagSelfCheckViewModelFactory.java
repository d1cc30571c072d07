package tortevan;

import android.app.Application;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.tortevan.TagSelfCheckViewModel;

import dagger.internal.Factory;
import app.factories.FirmwareManager;
import app.pet.data.PetRepository;

import base.LocationHistoryInjectorHelper;

/**
 * Dagger factory. Every get() builds a new TagSelfCheckViewModel.
 */
public final class TagSelfCheckViewModelFactory implements Factory<TagSelfCheckViewModel> {

    private final Provider<Application> appProvider;
    private final Provider<PetRepository> repositoryProvider;
    private final Provider<FirmwareManager> preferencesProvider;
    private final Provider<AnalyticsRepository> trackerProvider;


    public TagSelfCheckViewModelFactory(
            Provider<Application> appProvider,
            Provider<PetRepository> repositoryProvider,
            Provider<FirmwareManager> preferencesProvider,
            Provider<AnalyticsRepository> trackerProvider
    ) {
        this.appProvider = appProvider;
        this.preferencesProvider = preferencesProvider;
        this.trackerProvider = trackerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TagSelfCheckViewModel provideInstance(
            Provider<Application> appProvider,
            Provider<PetRepository> repositoryProvider,
            Provider<FirmwareManager> preferencesProvider,
            Provider<AnalyticsRepository> trackerProvider
    ) {
        // Constructor arguments go in the order application, repository, firmware manager.
        // Analytics is set only afterwards, so it is unavailable while the constructor runs.
        TagSelfCheckViewModel instance = new TagSelfCheckViewModel(appProvider.get(), repositoryProvider.get(), preferencesProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(instance, trackerProvider.get());
        return instance;
    }

    public static TagSelfCheckViewModelFactory create(
            Provider<Application> appProvider,
            Provider<PetRepository> repositoryProvider,
            Provider<FirmwareManager> preferencesProvider,
            Provider<AnalyticsRepository> trackerProvider
    ) {
        // The argument order must match the constructor's parameters, not the order the fields are
        // assigned.
        return new TagSelfCheckViewModelFactory(appProvider, repositoryProvider, preferencesProvider , trackerProvider);
    }


    @Override
    public TagSelfCheckViewModel get() {
        return provideInstance(appProvider, repositoryProvider, preferencesProvider, trackerProvider);
    }
}
