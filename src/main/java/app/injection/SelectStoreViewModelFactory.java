/*
 * Dagger factory for SelectStoreViewModelImpl. The view model is built from three use cases
 * (config list loading, tag lookup and pet tag storing), and then gets an AnalyticsRepository
 * through LocationHistoryInjectorHelper. create and the constructor only store the providers. get
 * resolves all four providers on each call and builds a new view model from whatever instances
 * they return.
 */
package app.injection;

import com.bralator.melmeno.activities.SelectStoreViewModelImpl;

import analytics.AnalyticsRepository;
import base.LocationHistoryInjectorHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectStoreViewModelFactory implements Factory<SelectStoreViewModelImpl> {

    public static SelectStoreViewModelImpl newInstance(Provider<ConfigLoadUseCase> configUseCaseProvider, Provider<TagLookupUseCase> tagUseCaseProvider, Provider<PetTagUseCase> petUseCaseProvider, Provider<AnalyticsRepository> sessionProvider) {
        // The constructor takes the use cases in the order config load, tag lookup, pet tag. The
        // analytics repository is not a constructor argument and is set right after construction.
        final SelectStoreViewModelImpl viewModel = new SelectStoreViewModelImpl(configUseCaseProvider.get(), tagUseCaseProvider.get(), petUseCaseProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, sessionProvider.get());
        return viewModel;
    }

    public static SelectStoreViewModelFactory create(Provider<ConfigLoadUseCase> configUseCaseProvider, Provider<TagLookupUseCase> tagUseCaseProvider, Provider<PetTagUseCase> petUseCaseProvider, Provider<AnalyticsRepository> sessionProvider) {
        return new SelectStoreViewModelFactory(configUseCaseProvider, tagUseCaseProvider, petUseCaseProvider, sessionProvider);
    }

    private final Provider<ConfigLoadUseCase> configUseCaseProvider;
    private final Provider<TagLookupUseCase> tagUseCaseProvider;
    private final Provider<PetTagUseCase> petUseCaseProvider;
    private final Provider<AnalyticsRepository> sessionProvider;

    public SelectStoreViewModelFactory(Provider<ConfigLoadUseCase> configUseCaseProvider, Provider<TagLookupUseCase> tagUseCaseProvider, Provider<PetTagUseCase> petUseCaseProvider, Provider<AnalyticsRepository> sessionProvider) {
        this.configUseCaseProvider = configUseCaseProvider;
        this.tagUseCaseProvider = tagUseCaseProvider;
        this.petUseCaseProvider = petUseCaseProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public SelectStoreViewModelImpl get() {
        return newInstance(configUseCaseProvider, tagUseCaseProvider, petUseCaseProvider, sessionProvider);
    }
}
