/*
 * Builds a PetTagAndActionsViewModel from six dependency providers. Five of the dependencies go
 * into the view model's constructor. The AnalyticsRepository is handed over afterwards through
 * LocationHistoryInjectorHelper.inject, so it is not available while the constructor runs. get
 * delegates to the static createViewModel, so a view model can also be built from providers
 * without a factory instance.
 */
package app.galtavo;

import com.bralator.melmeno.pet_profile.tag_and_actions.PetTagAndActionsViewModel;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;
import app.di3.Factory;
import app.event.FeatureStore;
import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;
import app.messaging.GetConversationByKeyUseCase;
import app.pet.data.PetRepository;
import app.user.UserRepository;

public final class PetTagAndActionsViewModelFactory implements Factory<PetTagAndActionsViewModel> {
    /**
     * The providers are stored unresolved and none is called until get, so every get asks each
     * provider for a value again.
     */
    private final Provider<PetRepository> petUseCaseProvider;
    private final Provider<UserRepository> tagUseCaseProvider;
    private final Provider<EventBus> callbackProvider;
    private final Provider<GetConversationByKeyUseCase> dataProvider;
    private final Provider<FeatureStore> featureProvider;
    private final Provider<AnalyticsRepository> injectorProvider;

    public PetTagAndActionsViewModelFactory(Provider<PetRepository> petUseCaseProvider,
                                            Provider<UserRepository> tagUseCaseProvider,
                                            Provider<EventBus> callbackProvider,
                                            Provider<GetConversationByKeyUseCase> dataProvider,
                                            Provider<FeatureStore> featureProvider,
                                            Provider<AnalyticsRepository> injectorProvider) {
        this.petUseCaseProvider = petUseCaseProvider;
        this.tagUseCaseProvider = tagUseCaseProvider;
        this.callbackProvider = callbackProvider;
        this.dataProvider = dataProvider;
        this.featureProvider = featureProvider;
        this.injectorProvider = injectorProvider;
    }

    /**
     * Static counterpart of the constructor, with the same parameter order.
     */
    public static PetTagAndActionsViewModelFactory create(Provider<PetRepository> petUseCaseProvider,
                                                          Provider<UserRepository> tagUseCaseProvider,
                                                          Provider<EventBus> callbackProvider,
                                                          Provider<GetConversationByKeyUseCase> dataProvider,
                                                          Provider<FeatureStore> featureProvider,
                                                          Provider<AnalyticsRepository> injectorProvider) {
        return new PetTagAndActionsViewModelFactory(petUseCaseProvider, tagUseCaseProvider, callbackProvider,
                dataProvider, featureProvider, injectorProvider);
    }

    @Override
    public PetTagAndActionsViewModel get() {
        // Builds a new view model on each call; the factory keeps no reference to what it returns.
        return createViewModel(petUseCaseProvider, tagUseCaseProvider, callbackProvider,
                dataProvider, featureProvider, injectorProvider);
    }

    public static PetTagAndActionsViewModel createViewModel(Provider<PetRepository> petUseCaseProvider,
                                                            Provider<UserRepository> tagUseCaseProvider,
                                                            Provider<EventBus> callbackProvider,
                                                            Provider<GetConversationByKeyUseCase> dataProvider,
                                                            Provider<FeatureStore> featureProvider,
                                                            Provider<AnalyticsRepository> injectorProvider) {

        // The argument order must match the view model's constructor: pet repository, user
        // repository, event bus, conversation lookup, feature store.
        PetTagAndActionsViewModel viewModel = new PetTagAndActionsViewModel(
                petUseCaseProvider.get(),
                tagUseCaseProvider.get(),
                callbackProvider.get(),
                dataProvider.get(),
                featureProvider.get()
        );
        // Runs after construction, so the analytics dependency is set on an already built view
        // model, and code in the view model's constructor cannot use it.
        LocationHistoryInjectorHelper.inject(viewModel, injectorProvider.get());
        return viewModel;
    }
}
