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

/**
 * Dagger factory. Every get() builds a new view model and caches nothing.
 */
public final class CreateSuccessStoryViewModel_Factory implements Factory<CreateSuccessStoryViewModelImpl> {
    /**
     * Go by type and position, not field name: repository holds the AppEventBus, preferences the
     * LocationProvider, analytics the UserRepository, tracker the SocialRepository and dispatcher
     * the AnalyticsRepository.
     */
    private final Provider<MelmenoApplication> application;
    private final Provider<EventBus> repository;
    private final Provider<LocationProvider> preferences;
    private final Provider<UserRepository> analytics;
    private final Provider<SocialRepository> tracker;
    private final Provider<AnalyticsRepository> dispatcher;

    /**
     * The order is application, event bus, location, user, social, analytics. create() and
     * newInstance() use the same order.
     */
    public CreateSuccessStoryViewModel_Factory(Provider<MelmenoApplication> provider, Provider<EventBus> provider2, Provider<LocationProvider> provider3, Provider<UserRepository> provider4, Provider<SocialRepository> provider5, Provider<AnalyticsRepository> provider6) {
        this.application = provider;
        this.repository = provider2;
        this.preferences = provider3;
        this.analytics = provider4;
        this.tracker = provider5;
        this.dispatcher = provider6;
    }

    public static CreateSuccessStoryViewModel_Factory create(Provider<MelmenoApplication> provider, Provider<EventBus> provider2, Provider<LocationProvider> provider3, Provider<UserRepository> provider4, Provider<SocialRepository> provider5, Provider<AnalyticsRepository> provider6) {
        return new CreateSuccessStoryViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public CreateSuccessStoryViewModelImpl get() {
        return newInstance(application, repository, preferences, analytics, tracker, dispatcher);
    }

    /**
     * Only five values reach the constructor. The AnalyticsRepository is set afterwards through
     * LocationHistoryInjectorHelper, so the constructor runs without it. Each Provider.get() is
     * called once per instance.
     */
    public static CreateSuccessStoryViewModelImpl newInstance(Provider<MelmenoApplication> application, Provider<EventBus> repository, Provider<LocationProvider> preferences, Provider<UserRepository> analytics, Provider<SocialRepository> tracker, Provider<AnalyticsRepository> dispatcher) {
        CreateSuccessStoryViewModelImpl instance = new CreateSuccessStoryViewModelImpl(application.get(), repository.get(), preferences.get(), analytics.get(), tracker.get());
        LocationHistoryInjectorHelper.injectDependency(instance, dispatcher.get());
        return instance;
    }
}
