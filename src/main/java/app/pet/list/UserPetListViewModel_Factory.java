/*
 * Builds UserPetListViewModel instances for dependency injection. Each get() reads the three
 * providers again and constructs the view model from the pet repository and event bus. It then
 * injects the analytics repository through LocationHistoryInjectorHelper, so every call yields a
 * fresh instance with all three dependencies supplied.
 */
package app.pet.list;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.pet.data.PetRepository;

import com.bralator.melmeno.user_profile.user_pets.UserPetListViewModel;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

public final class UserPetListViewModel_Factory implements Factory<UserPetListViewModel> {

    private final Provider<PetRepository> petRepositoryProvider;
    private final Provider<EventBus> dispatcherProvider;
    private final Provider<AnalyticsRepository> walkRepositoryProvider;

    public UserPetListViewModel_Factory(
            Provider<PetRepository> petRepositoryProvider,
            Provider<EventBus> dispatcherProvider,
            Provider<AnalyticsRepository> walkRepositoryProvider) {
        this.petRepositoryProvider = petRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.walkRepositoryProvider = walkRepositoryProvider;
    }

    @Override
    public UserPetListViewModel get() {
        // Delegates to newInstance so that the factory path and the static path construct the view
        // model the same way.
        return newInstance(petRepositoryProvider, dispatcherProvider, walkRepositoryProvider);
    }

    public static UserPetListViewModel newInstance(
            Provider<PetRepository> petRepositoryProvider,
            Provider<EventBus> dispatcherProvider,
            Provider<AnalyticsRepository> walkRepositoryProvider) {
        UserPetListViewModel instance = new UserPetListViewModel(
                petRepositoryProvider.get(),
                dispatcherProvider.get()
        );
        // This runs only after the constructor has returned, so this dependency is supplied after
        // construction rather than through the constructor.
        LocationHistoryInjectorHelper.inject(instance, walkRepositoryProvider.get());
        return instance;
    }

    public static UserPetListViewModel_Factory create(
            Provider<PetRepository> petRepositoryProvider,
            Provider<EventBus> dispatcherProvider,
            Provider<AnalyticsRepository> walkRepositoryProvider) {
        // Static creation entry point that only stores the providers; none of them is read until
        // get() is called.
        return new UserPetListViewModel_Factory(petRepositoryProvider, dispatcherProvider, walkRepositoryProvider);
    }
}
