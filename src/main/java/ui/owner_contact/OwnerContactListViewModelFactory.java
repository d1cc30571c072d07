package ui.owner_contact;

import ay.a_2;

import app.pet.data.PetRepository;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.OwnerContactListViewModelImpl;

import app.di3.e_2;

/**
 * Builds a new view model on every get(). The providers are read at that moment, not when the
 * factory is created.
 */
public final class OwnerContactListViewModelFactory implements e_2<OwnerContactListViewModelImpl> {
    private final a_2<PetRepository> petRepositoryProvider;
    private final a_2<AnalyticsRepository> injectorProvider;

    public OwnerContactListViewModelFactory(a_2<PetRepository> petRepositoryProvider, a_2<AnalyticsRepository> injectorProvider) {
        this.petRepositoryProvider = petRepositoryProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public OwnerContactListViewModelImpl get() {
        return newInstance(this.petRepositoryProvider, this.injectorProvider);
    }

    public static OwnerContactListViewModelFactory create(a_2<PetRepository> petRepositoryProvider, a_2<AnalyticsRepository> injectorProvider) {
        return new OwnerContactListViewModelFactory(petRepositoryProvider, injectorProvider);
    }

    public static OwnerContactListViewModelImpl newInstance(a_2<PetRepository> petRepositoryProvider, a_2<AnalyticsRepository> injectorProvider) {
        // The pet repository goes through the constructor, and the analytics repository is handed
        // over only after construction, so the constructor must not depend on it.
        OwnerContactListViewModelImpl instance = new OwnerContactListViewModelImpl(petRepositoryProvider.get());
        LocationHistoryInjectorHelper.inject(instance, injectorProvider.get());
        return instance;
    }
}
