package app.walk.share;

import android.app.Application;

import analytics.AnalyticsRepository;

import app.base.LocationHistoryInjectorHelper;
import app.walk.data.WalkRepository;

import ay.a_2;

import com.bralator.melmeno.walk.share_walk.ShareWalkViewModel;
import app.image.Picasso;

import app.di3.Factory;

/**
 * Holds providers, not instances. Each get() builds a new view model and resolves every provider
 * only then.
 */
public final class ShareWalkViewModelFactory implements Factory<ShareWalkViewModel> {
    private final a_2<AnalyticsRepository> analytics;
    private final a_2<Application> application;
    private final a_2<Picasso> picasso;
    private final a_2<WalkRepository> repository;

    public ShareWalkViewModelFactory(a_2<Application> application, a_2<Picasso> picasso, a_2<WalkRepository> repository, a_2<AnalyticsRepository> analytics) {
        this.application = application;
        this.picasso = picasso;
        this.repository = repository;
        this.analytics = analytics;
    }

    @Override
    public ShareWalkViewModel get() {
        return newInstance(this.application, this.picasso, this.repository, this.analytics);
    }

    /**
     * Only wraps the constructor. No view model is built until get() is called.
     */
    public static ShareWalkViewModelFactory create(a_2<Application> application, a_2<Picasso> picasso, a_2<WalkRepository> repository, a_2<AnalyticsRepository> analytics) {
        return new ShareWalkViewModelFactory(application, picasso, repository, analytics);
    }

    public static ShareWalkViewModel newInstance(a_2<Application> application, a_2<Picasso> picasso, a_2<WalkRepository> repository, a_2<AnalyticsRepository> analytics) {
        ShareWalkViewModel instance = new ShareWalkViewModel(application.get(), picasso.get(), repository.get());
        // Analytics is set after construction rather than through the constructor. Until this line
        // runs, the instance has no analytics repository.
        LocationHistoryInjectorHelper.injectAnalytics(instance, analytics.get());
        return instance;
    }
}
