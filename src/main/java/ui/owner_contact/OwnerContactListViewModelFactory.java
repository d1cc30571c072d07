/*
 * Builds OwnerContactListViewModelImpl instances for the app's dependency setup. get hands both
 * stored providers to newInstance, which constructs the view model from a PetRepository and then
 * passes it the AnalyticsRepository through LocationHistoryInjectorHelper.inject. create is a
 * static wrapper around the constructor, with the same parameter order.
 */
package ui.owner_contact;

import javax.inject.Provider;

import app.pet.data.PetRepository;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.OwnerContactListViewModelImpl;

import app.di3.Factory;

public final class OwnerContactListViewModelFactory implements Factory<OwnerContactListViewModelImpl> {
    private final Provider<PetRepository> petRepositoryProvider;
    /**
     * Supplies the AnalyticsRepository for the inject step, not for the constructor.
     */
    private final Provider<AnalyticsRepository> injectorProvider;

    public OwnerContactListViewModelFactory(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> injectorProvider) {
        this.petRepositoryProvider = petRepositoryProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public OwnerContactListViewModelImpl get() {
        // Each call queries both providers again and returns a new view model; whether the
        // repositories are shared depends on the providers.
        return newInstance(this.petRepositoryProvider, this.injectorProvider);
    }

    public static OwnerContactListViewModelFactory create(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> injectorProvider) {
        return new OwnerContactListViewModelFactory(petRepositoryProvider, injectorProvider);
    }

    public static OwnerContactListViewModelImpl newInstance(Provider<PetRepository> petRepositoryProvider, Provider<AnalyticsRepository> injectorProvider) {
        OwnerContactListViewModelImpl instance = new OwnerContactListViewModelImpl(petRepositoryProvider.get());
        LocationHistoryInjectorHelper.inject(instance, injectorProvider.get());
        // Injection follows construction, so the constructor cannot use the analytics repository.
        return instance;
    }
}
