/*
 * Dagger factory that stores four providers and, on each get(), builds a new
 * TagSelfCheckViewModel. The view model is constructed from the Application, PetRepository and
 * FirmwareManager, and its analytics is then set through LocationHistoryInjectorHelper. The static
 * create and provideInstance methods let callers build the factory or an instance without calling
 * get().
 */
package tortevan;

import android.app.Application;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.tortevan.TagSelfCheckViewModel;

import dagger.internal.Factory;
import app.factories.FirmwareManager;
import app.pet.data.PetRepository;

import base.LocationHistoryInjectorHelper;

public final class TagSelfCheckViewModelFactory implements Factory<TagSelfCheckViewModel> {

    private final Provider<Application> appProvider;
    private final Provider<PetRepository> repositoryProvider;
    private final Provider<FirmwareManager> firmwareManagerProvider;
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;


    /**
     * Fields are assigned in a different order than the parameters arrive, which has no effect
     * because each is a plain reference assignment. The parameter order itself must stay the same
     * as in create and provideInstance.
     */
    public TagSelfCheckViewModelFactory(
            Provider<Application> appProvider,
            Provider<PetRepository> repositoryProvider,
            Provider<FirmwareManager> firmwareManagerProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider
    ) {
        this.appProvider = appProvider;
        this.firmwareManagerProvider = firmwareManagerProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TagSelfCheckViewModel provideInstance(
            Provider<Application> appProvider,
            Provider<PetRepository> repositoryProvider,
            Provider<FirmwareManager> firmwareManagerProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider
    ) {
        // Only three of the four providers feed the constructor. The analytics provider is
        // resolved separately on the next line, so an instance returned from here always has
        // analytics set.
        TagSelfCheckViewModel instance = new TagSelfCheckViewModel(appProvider.get(), repositoryProvider.get(), firmwareManagerProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(instance, analyticsRepositoryProvider.get());
        return instance;
    }

    /**
     * Resolves nothing; the providers are queried only when get() or provideInstance runs.
     */
    public static TagSelfCheckViewModelFactory create(
            Provider<Application> appProvider,
            Provider<PetRepository> repositoryProvider,
            Provider<FirmwareManager> firmwareManagerProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider
    ) {
        return new TagSelfCheckViewModelFactory(appProvider, repositoryProvider, firmwareManagerProvider , analyticsRepositoryProvider);
    }


    /**
     * Every call builds a separate view model; any caching is left to the caller.
     */
    @Override
    public TagSelfCheckViewModel get() {
        return provideInstance(appProvider, repositoryProvider, firmwareManagerProvider, analyticsRepositoryProvider);
    }
}
