/*
 * Builds ShareWalkViewModel instances for the dependency-injection Factory interface. get resolves
 * each Provider at call time through newInstance, so every call yields a new view model. The
 * constructor receives the application, Picasso and the walk repository, and analytics is set
 * afterwards by a separate injector call. create is a static shortcut that wraps the four
 * providers.
 */
package app.walk.share;

import android.app.Application;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;
import app.walk.data.WalkRepository;

import javax.inject.Provider;

import com.bralator.melmeno.walk.share_walk.ShareWalkViewModel;
import com.squareup.picasso.Picasso;

import app.di3.Factory;

public final class ShareWalkViewModelFactory implements Factory<ShareWalkViewModel> {
    private final Provider<AnalyticsRepository> analytics;
    private final Provider<Application> application;
    private final Provider<Picasso> picasso;
    private final Provider<WalkRepository> repository;

    /**
     * The providers are stored without being resolved, so nothing is fetched until get runs.
     */
    public ShareWalkViewModelFactory(Provider<Application> application, Provider<Picasso> picasso, Provider<WalkRepository> repository, Provider<AnalyticsRepository> analytics) {
        this.application = application;
        this.picasso = picasso;
        this.repository = repository;
        this.analytics = analytics;
    }

    @Override
    public ShareWalkViewModel get() {
        return newInstance(this.application, this.picasso, this.repository, this.analytics);
    }

    public static ShareWalkViewModelFactory create(Provider<Application> application, Provider<Picasso> picasso, Provider<WalkRepository> repository, Provider<AnalyticsRepository> analytics) {
        return new ShareWalkViewModelFactory(application, picasso, repository, analytics);
    }

    public static ShareWalkViewModel newInstance(Provider<Application> application, Provider<Picasso> picasso, Provider<WalkRepository> repository, Provider<AnalyticsRepository> analytics) {
        // Analytics is not passed to the constructor; it is supplied only after construction
        // returns, so the ShareWalkViewModel constructor runs without it.
        ShareWalkViewModel instance = new ShareWalkViewModel(application.get(), picasso.get(), repository.get());
        LocationHistoryInjectorHelper.injectAnalytics(instance, analytics.get());
        return instance;
    }
}
