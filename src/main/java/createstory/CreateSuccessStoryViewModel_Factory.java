/*
 * Builds a CreateSuccessStoryViewModelImpl from six Providers. Five of them supply constructor
 * arguments, and the sixth, an AnalyticsRepository, is set on the finished instance through
 * LocationHistoryInjectorHelper. The Providers are kept once. Each get() asks all of them again
 * and builds a new view model, so sharing of the dependencies is up to the Providers. create and
 * the constructor are interchangeable.
 */
package createstory;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.user.UserRepository;
import app.social2.SocialRepository;
import app.location2.LocationProvider;
import analytics.AnalyticsRepository;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.missing_pet.end_search.success_story.CreateSuccessStoryViewModelImpl;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

public final class CreateSuccessStoryViewModel_Factory implements Factory<CreateSuccessStoryViewModelImpl> {
    private final Provider<MelmenoApplication> application;
    private final Provider<EventBus> eventBus;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<UserRepository> userRepository;
    private final Provider<SocialRepository> socialRepository;
    private final Provider<AnalyticsRepository> analyticsRepository;

    /**
     * create, get and newInstance all use this parameter order. The six Provider types all differ,
     * so swapping two of them fails to compile.
     */
    public CreateSuccessStoryViewModel_Factory(Provider<MelmenoApplication> applicationProvider, Provider<EventBus> eventBusProvider, Provider<LocationProvider> locationProviderProvider, Provider<UserRepository> userRepositoryProvider, Provider<SocialRepository> socialRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.application = applicationProvider;
        this.eventBus = eventBusProvider;
        this.locationProvider = locationProviderProvider;
        this.userRepository = userRepositoryProvider;
        this.socialRepository = socialRepositoryProvider;
        this.analyticsRepository = analyticsRepositoryProvider;
    }

    public static CreateSuccessStoryViewModel_Factory create(Provider<MelmenoApplication> applicationProvider, Provider<EventBus> eventBusProvider, Provider<LocationProvider> locationProviderProvider, Provider<UserRepository> userRepositoryProvider, Provider<SocialRepository> socialRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new CreateSuccessStoryViewModel_Factory(applicationProvider, eventBusProvider, locationProviderProvider, userRepositoryProvider, socialRepositoryProvider, analyticsRepositoryProvider);
    }

    @Override
    public CreateSuccessStoryViewModelImpl get() {
        return newInstance(application, eventBus, locationProvider, userRepository, socialRepository, analyticsRepository);
    }

    public static CreateSuccessStoryViewModelImpl newInstance(Provider<MelmenoApplication> application, Provider<EventBus> eventBus, Provider<LocationProvider> locationProvider, Provider<UserRepository> userRepository, Provider<SocialRepository> socialRepository, Provider<AnalyticsRepository> analyticsRepository) {
        // The application, event bus, location provider, user repository and social repository are
        // fetched in that order and passed straight to the constructor.
        CreateSuccessStoryViewModelImpl instance = new CreateSuccessStoryViewModelImpl(application.get(), eventBus.get(), locationProvider.get(), userRepository.get(), socialRepository.get());
        // Analytics arrives after construction, so the constructor cannot see it.
        LocationHistoryInjectorHelper.injectDependency(instance, analyticsRepository.get());
        return instance;
    }
}
