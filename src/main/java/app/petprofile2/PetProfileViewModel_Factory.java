/*
 * Builds a PetProfileViewModel from seven Providers. Six of them supply constructor arguments, and
 * the seventh, an AnalyticsRepository, is set on the finished instance through
 * LocationHistoryInjectorHelper. The Providers are stored once. Each get() asks every one of them
 * again and builds a new view model, so whether dependencies are shared is decided by the
 * Providers themselves.
 */
package app.petprofile2;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pet_profile.PetProfileViewModel;

import analytics.AnalyticsRepository;
import dagger.internal.Factory;
import app.pet.data.PetRepository;
import app.social2.SocialRepository;
import app.user.UserRepository;
import base.LocationHistoryInjectorHelper;
import org.greenrobot.eventbus.EventBus;
import zendesk.ZendeskRepository;

public final class PetProfileViewModel_Factory implements Factory<PetProfileViewModel> {
    private final Provider<MelmenoApplication> applicationProvider;
    /**
     * Field names do not follow their types: authRepositoryProvider supplies SocialRepository,
     * analyticsProvider UserRepository, locationProvider ZendeskRepository, trackerProvider
     * EventBus and dependencyProvider AnalyticsRepository.
     */
    private final Provider<SocialRepository> authRepositoryProvider;
    private final Provider<AnalyticsRepository> dependencyProvider;
    private final Provider<UserRepository> analyticsProvider;
    private final Provider<ZendeskRepository> locationProvider;
    private final Provider<PetRepository> petRepositoryProvider;
    private final Provider<EventBus> trackerProvider;

    /**
     * Arguments are matched by position: pet, social, user, Zendesk, event bus, application,
     * analytics.
     */
    public PetProfileViewModel_Factory(Provider<PetRepository> provider, Provider<SocialRepository> provider2, Provider<UserRepository> provider3, Provider<ZendeskRepository> provider4, Provider<EventBus> provider5, Provider<MelmenoApplication> provider6, Provider<AnalyticsRepository> provider7) {
        this.petRepositoryProvider = provider;
        this.authRepositoryProvider = provider2;
        this.analyticsProvider = provider3;
        this.locationProvider = provider4;
        this.trackerProvider = provider5;
        this.applicationProvider = provider6;
        this.dependencyProvider = provider7;
    }

    public static PetProfileViewModel_Factory create(Provider<PetRepository> provider, Provider<SocialRepository> provider2, Provider<UserRepository> provider3, Provider<ZendeskRepository> provider4, Provider<EventBus> provider5, Provider<MelmenoApplication> provider6, Provider<AnalyticsRepository> provider7) {
        return new PetProfileViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public PetProfileViewModel get() {
        return newInstance(petRepositoryProvider, authRepositoryProvider, analyticsProvider, locationProvider, trackerProvider, applicationProvider, dependencyProvider);
    }

    public static PetProfileViewModel newInstance(Provider<PetRepository> petRepositoryProvider, Provider<SocialRepository> authRepositoryProvider2, Provider<UserRepository> analyticsProvider2, Provider<ZendeskRepository> locationProvider2, Provider<EventBus> trackerProvider2, Provider<MelmenoApplication> applicationProvider2, Provider<AnalyticsRepository> dependencyProvider2) {
        // The six Providers are asked in argument order, all before the view model exists.
        PetProfileViewModel instance = new PetProfileViewModel(petRepositoryProvider.get(), authRepositoryProvider2.get(), analyticsProvider2.get(), locationProvider2.get(), trackerProvider2.get(), applicationProvider2.get());
        // The AnalyticsRepository is set only after the constructor returns, so it is not
        // available while the constructor runs.
        LocationHistoryInjectorHelper.injectDependency(instance, dependencyProvider2.get());
        return instance;
    }
}
