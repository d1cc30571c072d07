package app.ui.view;

import ay.a_2;

import analytics.AnalyticsRepository;
import analytics.AnalyticsTracker;

import app.core2.InstallIdProvider;

import app.di.provider.ImageRepository;

import app.viewmodel.LocationHistoryInjectorHelper;

import app.walk.data.UnitFormatter;
import app.walk.data.WalkRepository;
import app.walk.mapper.WalkMapper;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.walk.walk_summary.WalkSummaryViewModel;

import app.di3.e_2;

/**
 * Field names do not describe what they hold: clockProvider holds the InstallIdProvider,
 * settingsProvider the UnitFormatter, userProvider the AnalyticsTracker, analyticsProvider the
 * WalkRepository and memberInjectorProvider the AnalyticsRepository. Go by the generic types.
 */
public final class WalkSummaryViewModel_Factory implements e_2<WalkSummaryViewModel> {
    private final a_2<MelmenoApplication> applicationProvider;
    private final a_2<ImageRepository> dataSourceProvider;
    private final a_2<InstallIdProvider> clockProvider;
    private final a_2<UnitFormatter> settingsProvider;
    private final a_2<AnalyticsTracker> userProvider;
    private final a_2<WalkRepository> analyticsProvider;
    private final a_2<WalkMapper> mapperProvider;
    private final a_2<AnalyticsRepository> memberInjectorProvider;

    public WalkSummaryViewModel_Factory(a_2<MelmenoApplication> applicationProvider, a_2<ImageRepository> dataSourceProvider, a_2<InstallIdProvider> clockProvider, a_2<UnitFormatter> settingsProvider, a_2<AnalyticsTracker> userProvider, a_2<WalkRepository> analyticsProvider, a_2<WalkMapper> mapperProvider, a_2<AnalyticsRepository> memberInjectorProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.analyticsProvider = analyticsProvider;
        this.mapperProvider = mapperProvider;
        this.memberInjectorProvider = memberInjectorProvider;
    }

    /**
     * Every call reads all eight providers again and returns a new view model.
     */
    public static WalkSummaryViewModel newInstance(a_2<MelmenoApplication> applicationProvider, a_2<ImageRepository> dataSourceProvider, a_2<InstallIdProvider> clockProvider, a_2<UnitFormatter> settingsProvider, a_2<AnalyticsTracker> userProvider, a_2<WalkRepository> analyticsProvider, a_2<WalkMapper> mapperProvider, a_2<AnalyticsRepository> memberInjectorProvider) {
        // Arguments are passed by position in this order: application, image repository, install
        // id provider, unit formatter, analytics tracker, walk repository, mapper. Reordering the
        // parameters must keep this order.
        WalkSummaryViewModel walkSummaryViewModel = new WalkSummaryViewModel(applicationProvider.get(), dataSourceProvider.get(), clockProvider.get(), settingsProvider.get(), userProvider.get(), analyticsProvider.get(), mapperProvider.get());
        // The AnalyticsRepository is not a constructor argument and is injected only after
        // construction.
        LocationHistoryInjectorHelper.inject(walkSummaryViewModel, memberInjectorProvider.get());
        return walkSummaryViewModel;
    }

    public static WalkSummaryViewModel_Factory create(a_2<MelmenoApplication> applicationProvider, a_2<ImageRepository> dataSourceProvider, a_2<InstallIdProvider> clockProvider, a_2<UnitFormatter> settingsProvider, a_2<AnalyticsTracker> userProvider, a_2<WalkRepository> analyticsProvider, a_2<WalkMapper> mapperProvider, a_2<AnalyticsRepository> memberInjectorProvider) {
        return new WalkSummaryViewModel_Factory(applicationProvider, dataSourceProvider, clockProvider, settingsProvider, userProvider, analyticsProvider, mapperProvider, memberInjectorProvider);
    }

    @Override
    public WalkSummaryViewModel get() {
        return newInstance(this.applicationProvider, this.dataSourceProvider, this.clockProvider, this.settingsProvider, this.userProvider, this.analyticsProvider, this.mapperProvider, this.memberInjectorProvider);
    }
}
