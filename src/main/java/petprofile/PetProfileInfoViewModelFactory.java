/*
 * Dagger factory for PetProfileInfoViewModel. It keeps seven providers unresolved. Each get()
 * resolves them and passes six to the view model constructor in a fixed order: pet, guardians,
 * social, user, feature store, event bus. It then sets the analytics repository on the new
 * instance through LocationHistoryInjectorHelper. No instance is cached, so every get() returns a
 * distinct view model.
 */
package petprofile;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;
import app.event.FeatureStore;
import app.invites.data.GuardiansRepository;
import app.pet.data.PetRepository;
import app.social2.SocialRepository;
import app.user.UserRepository;

import com.bralator.melmeno.pet_profile.pet_info.PetProfileInfoViewModel;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

public final class PetProfileInfoViewModelFactory implements Factory<PetProfileInfoViewModel> {

    /**
     * Providers are held rather than instances, so resolution is delayed until a view model is
     * actually built.
     */
    private final Provider<PetRepository> petRepositoryProvider;
    private final Provider<GuardiansRepository> guardiansRepositoryProvider;
    private final Provider<SocialRepository> socialRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<FeatureStore> featureStoreProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    /**
     * Only stores the providers; no dependency is created here.
     */
    public PetProfileInfoViewModelFactory(Provider<PetRepository> petRepositoryProvider, Provider<GuardiansRepository> guardiansRepositoryProvider, Provider<SocialRepository> socialRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FeatureStore> featureStoreProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.petRepositoryProvider = petRepositoryProvider;
        this.guardiansRepositoryProvider = guardiansRepositoryProvider;
        this.socialRepositoryProvider = socialRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.featureStoreProvider = featureStoreProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    /**
     * Public and static, so it works with any set of providers; each provider's get() is called
     * exactly once per call.
     */
    public static PetProfileInfoViewModel newInstance(Provider<PetRepository> petRepositoryProvider, Provider<GuardiansRepository> guardiansRepositoryProvider, Provider<SocialRepository> socialRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FeatureStore> featureStoreProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        // Argument order must match the view model constructor; the analytics provider is not
        // passed here.
        PetProfileInfoViewModel instance = new PetProfileInfoViewModel(petRepositoryProvider.get(),
                guardiansRepositoryProvider.get(),
                socialRepositoryProvider.get(),
                userRepositoryProvider.get(),
                featureStoreProvider.get(),
                eventBusProvider.get());
        // Analytics comes after construction, so the constructor and anything it runs cannot use
        // it.
        LocationHistoryInjectorHelper.injectAnalytics(instance,analyticsRepositoryProvider.get());
        return instance;
    }

    /**
     * Equivalent to the constructor; provided as the static creation entry point.
     */
    public static PetProfileInfoViewModelFactory create(Provider<PetRepository> petRepositoryProvider, Provider<GuardiansRepository> guardiansRepositoryProvider, Provider<SocialRepository> socialRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FeatureStore> featureStoreProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new PetProfileInfoViewModelFactory(petRepositoryProvider, guardiansRepositoryProvider, socialRepositoryProvider, userRepositoryProvider, featureStoreProvider, eventBusProvider, analyticsRepositoryProvider);
    }

    /**
     * Builds a fresh view model on every call rather than returning a shared one.
     */
    @Override
    public PetProfileInfoViewModel get() {
        return newInstance(petRepositoryProvider, guardiansRepositoryProvider, socialRepositoryProvider, userRepositoryProvider, featureStoreProvider, eventBusProvider, analyticsRepositoryProvider);
    }
}
