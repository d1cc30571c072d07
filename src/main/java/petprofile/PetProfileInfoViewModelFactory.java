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

    private final Provider<PetRepository> profileRepoProvider;
    private final Provider<GuardiansRepository> petInfoProvider;
    private final Provider<SocialRepository> vetProvider;
    private final Provider<UserRepository> weightProvider;
    private final Provider<FeatureStore> tagProvider;
    private final Provider<EventBus> careTeamProvider;
    private final Provider<AnalyticsRepository> injectorProvider;

    public PetProfileInfoViewModelFactory(Provider<PetRepository> profileRepoProvider, Provider<GuardiansRepository> petInfoProvider, Provider<SocialRepository> vetProvider, Provider<UserRepository> weightProvider, Provider<FeatureStore> tagProvider, Provider<EventBus> careTeamProvider, Provider<AnalyticsRepository> injectorProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.petInfoProvider = petInfoProvider;
        this.vetProvider = vetProvider;
        this.weightProvider = weightProvider;
        this.tagProvider = tagProvider;
        this.careTeamProvider = careTeamProvider;
        this.injectorProvider = injectorProvider;
    }

    /**
     * Calls get() on all seven providers per call. The first six arguments must match the
     * constructor's order. Analytics is set afterwards by field injection, so the constructor and
     * anything it starts cannot rely on it.
     */
    public static PetProfileInfoViewModel newInstance(Provider<PetRepository> profileRepoProvider, Provider<GuardiansRepository> petInfoProvider, Provider<SocialRepository> vetProvider, Provider<UserRepository> weightProvider, Provider<FeatureStore> tagProvider, Provider<EventBus> careTeamProvider, Provider<AnalyticsRepository> injectorProvider) {
        PetProfileInfoViewModel instance = new PetProfileInfoViewModel(profileRepoProvider.get(),
                petInfoProvider.get(),
                vetProvider.get(),
                weightProvider.get(),
                tagProvider.get(),
                careTeamProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(instance,injectorProvider.get());
        return instance;
    }

    /**
     * Stores the providers only; nothing is resolved until get() runs.
     */
    public static PetProfileInfoViewModelFactory create(Provider<PetRepository> profileRepoProvider, Provider<GuardiansRepository> petInfoProvider, Provider<SocialRepository> vetProvider, Provider<UserRepository> weightProvider, Provider<FeatureStore> tagProvider, Provider<EventBus> careTeamProvider, Provider<AnalyticsRepository> injectorProvider) {
        return new PetProfileInfoViewModelFactory(profileRepoProvider, petInfoProvider, vetProvider, weightProvider, tagProvider, careTeamProvider, injectorProvider);
    }

    /**
     * Returns a new view model on each call; this factory keeps no instance.
     */
    @Override
    public PetProfileInfoViewModel get() {
        return newInstance(profileRepoProvider, petInfoProvider, vetProvider, weightProvider, tagProvider, careTeamProvider, injectorProvider);
    }
}
