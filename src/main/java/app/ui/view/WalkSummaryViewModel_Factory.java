/*
 * Builds WalkSummaryViewModel instances for dependency injection from eight providers. Seven feed
 * the constructor, and the AnalyticsRepository is applied afterwards through
 * LocationHistoryInjectorHelper.inject. Each get() creates a new view model and queries every
 * provider once. Any sharing of dependencies between instances is decided by the providers
 * themselves.
 */
package app.ui.view;

import javax.inject.Provider;

import analytics.AnalyticsRepository;
import analytics.AnalyticsTracker;

import app.core2.InstallIdProvider;

import app.di.provider.ImageRepository;

import base.LocationHistoryInjectorHelper;

import app.walk.data.UnitFormatter;
import app.walk.data.WalkRepository;
import preferences.WalkPreferences;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.walk.walk_summary.WalkSummaryViewModel;

import app.di3.Factory;

public final class WalkSummaryViewModel_Factory implements Factory<WalkSummaryViewModel> {
    /**
     * The field names do not follow the types they hold: clockProvider holds the
     * InstallIdProvider, settingsProvider the UnitFormatter, userProvider the AnalyticsTracker,
     * analyticsProvider the WalkRepository and mapperProvider the WalkPreferences.
     */
    private final Provider<MelmenoApplication> applicationProvider;
    private final Provider<ImageRepository> dataSourceProvider;
    private final Provider<InstallIdProvider> clockProvider;
    private final Provider<UnitFormatter> settingsProvider;
    private final Provider<AnalyticsTracker> userProvider;
    private final Provider<WalkRepository> analyticsProvider;
    private final Provider<WalkPreferences> mapperProvider;
    private final Provider<AnalyticsRepository> memberInjectorProvider;

    public WalkSummaryViewModel_Factory(Provider<MelmenoApplication> applicationProvider, Provider<ImageRepository> dataSourceProvider, Provider<InstallIdProvider> clockProvider, Provider<UnitFormatter> settingsProvider, Provider<AnalyticsTracker> userProvider, Provider<WalkRepository> analyticsProvider, Provider<WalkPreferences> mapperProvider, Provider<AnalyticsRepository> memberInjectorProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.analyticsProvider = analyticsProvider;
        this.mapperProvider = mapperProvider;
        this.memberInjectorProvider = memberInjectorProvider;
    }

    public static WalkSummaryViewModel newInstance(Provider<MelmenoApplication> applicationProvider, Provider<ImageRepository> dataSourceProvider, Provider<InstallIdProvider> clockProvider, Provider<UnitFormatter> settingsProvider, Provider<AnalyticsTracker> userProvider, Provider<WalkRepository> analyticsProvider, Provider<WalkPreferences> mapperProvider, Provider<AnalyticsRepository> memberInjectorProvider) {
        // The seven values are passed in the WalkSummaryViewModel constructor's parameter order,
        // from the application through the WalkPreferences.
        WalkSummaryViewModel walkSummaryViewModel = new WalkSummaryViewModel(applicationProvider.get(), dataSourceProvider.get(), clockProvider.get(), settingsProvider.get(), userProvider.get(), analyticsProvider.get(), mapperProvider.get());
        // Member injection runs only after construction, so the AnalyticsRepository is not
        // available inside the view model's constructor.
        LocationHistoryInjectorHelper.inject(walkSummaryViewModel, memberInjectorProvider.get());
        return walkSummaryViewModel;
    }

    /**
     * Equivalent to the constructor; nothing is fetched from the providers until get() runs.
     */
    public static WalkSummaryViewModel_Factory create(Provider<MelmenoApplication> applicationProvider, Provider<ImageRepository> dataSourceProvider, Provider<InstallIdProvider> clockProvider, Provider<UnitFormatter> settingsProvider, Provider<AnalyticsTracker> userProvider, Provider<WalkRepository> analyticsProvider, Provider<WalkPreferences> mapperProvider, Provider<AnalyticsRepository> memberInjectorProvider) {
        return new WalkSummaryViewModel_Factory(applicationProvider, dataSourceProvider, clockProvider, settingsProvider, userProvider, analyticsProvider, mapperProvider, memberInjectorProvider);
    }

    @Override
    public WalkSummaryViewModel get() {
        // Passes the stored providers, not their values, so every call builds a new view model
        // from whatever each provider returns at that moment.
        return newInstance(this.applicationProvider, this.dataSourceProvider, this.clockProvider, this.settingsProvider, this.userProvider, this.analyticsProvider, this.mapperProvider, this.memberInjectorProvider);
    }
}
