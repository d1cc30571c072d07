/*
 * Builds FeedFragmentViewModelImpl instances for Dagger from seven providers. get() hands the
 * stored providers to the static newInstance. newInstance resolves six of them into constructor
 * arguments, then resolves the AnalyticsRepository provider and passes that value to
 * LocationHistoryInjectorHelper.injectAnalyticsRepository on the finished object. The order
 * matters: the view model must exist before the analytics repository can be set on it, so that
 * value is not available inside the constructor. The class keeps no state beyond the final
 * provider references, and each get() call constructs a new view model.
 */
package app.feed;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;
import org.greenrobot.eventbus.EventBus;
import app.location2.LocationProvider;
import app.social2.SocialRepository;
import zendesk.ZendeskRepository;
import app.user.UserRepository;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.social.ui.fragment.feed.FeedFragmentViewModelImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedFragmentViewModelImpl_Factory implements Factory<FeedFragmentViewModelImpl> {
    private final Provider<AnalyticsRepository> dependencyProvider;
    private final Provider<UserRepository> feedRepositoryProvider;
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<LocationProvider> postRepositoryProvider;
    private final Provider<SocialRepository> locationRepositoryProvider;
    private final Provider<ZendeskRepository> likesProvider;
    private final Provider<EventBus> shopRepositoryProvider;

    /**
     * create and newInstance use this parameter order, not the field order. The analytics provider
     * comes last because it is applied after construction rather than passed to the constructor.
     */
    public FeedFragmentViewModelImpl_Factory(Provider<MelmenoApplication> applicationProvider, Provider<UserRepository> feedRepositoryProvider, Provider<LocationProvider> postRepositoryProvider, Provider<SocialRepository> locationRepositoryProvider, Provider<ZendeskRepository> likesProvider, Provider<EventBus> shopRepositoryProvider, Provider<AnalyticsRepository> dependencyProvider) {
        this.applicationProvider = applicationProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.postRepositoryProvider = postRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.likesProvider = likesProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Static, so code that already holds the providers can build a view model without a factory
     * object. Each provider's get() is called exactly once per call.
     */
    public static FeedFragmentViewModelImpl newInstance(Provider<MelmenoApplication> applicationProvider, Provider<UserRepository> feedRepositoryProvider, Provider<LocationProvider> postRepositoryProvider, Provider<SocialRepository> locationRepositoryProvider, Provider<ZendeskRepository> likesProvider, Provider<EventBus> shopRepositoryProvider, Provider<AnalyticsRepository> dependencyProvider) {
        // Arguments follow the constructor's order: application, user repository, location
        // provider, social repository, Zendesk repository, event bus.
        FeedFragmentViewModelImpl feedFragmentViewModelImpl = new FeedFragmentViewModelImpl(applicationProvider.get(), feedRepositoryProvider.get(), postRepositoryProvider.get(), locationRepositoryProvider.get(), likesProvider.get(), shopRepositoryProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(feedFragmentViewModelImpl, dependencyProvider.get());
        return feedFragmentViewModelImpl;
    }

    /**
     * Only wraps the constructor, so building the factory resolves no dependency.
     */
    public static FeedFragmentViewModelImpl_Factory create(Provider<MelmenoApplication> applicationProvider, Provider<UserRepository> feedRepositoryProvider, Provider<LocationProvider> postRepositoryProvider, Provider<SocialRepository> locationRepositoryProvider, Provider<ZendeskRepository> likesProvider, Provider<EventBus> shopRepositoryProvider, Provider<AnalyticsRepository> dependencyProvider) {
        return new FeedFragmentViewModelImpl_Factory(applicationProvider, feedRepositoryProvider, postRepositoryProvider, locationRepositoryProvider, likesProvider, shopRepositoryProvider, dependencyProvider);
    }

    @Override
    public FeedFragmentViewModelImpl get() {
        return newInstance(this.applicationProvider, this.feedRepositoryProvider, this.postRepositoryProvider, this.locationRepositoryProvider, this.likesProvider, this.shopRepositoryProvider, this.dependencyProvider);
    }
}
