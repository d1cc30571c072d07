package base;

import analytics.AnalyticsRepository;
import com.bralator.common.viewmodel.BaseViewModel;

/**
 * Members injector of BaseViewModel: the view model factories set the analytics repository of a
 * view model right after constructing it. The method names are the ones the factories use.
 */
public final class LocationHistoryInjectorHelper {
    private LocationHistoryInjectorHelper() {
    }

    public static void injectAnalyticsRepository(BaseViewModel instance, AnalyticsRepository analyticsRepository) {
        instance.analyticsRepository = analyticsRepository;
    }

    public static void inject(BaseViewModel instance, AnalyticsRepository analyticsRepository) {
        injectAnalyticsRepository(instance, analyticsRepository);
    }

    public static void injectAnalytics(BaseViewModel instance, AnalyticsRepository analyticsRepository) {
        injectAnalyticsRepository(instance, analyticsRepository);
    }

    public static void injectMembers(BaseViewModel instance, AnalyticsRepository analyticsRepository) {
        injectAnalyticsRepository(instance, analyticsRepository);
    }

    public static void injectTracker(BaseViewModel instance, AnalyticsRepository analyticsRepository) {
        injectAnalyticsRepository(instance, analyticsRepository);
    }

    public static void injectRepository(BaseViewModel instance, AnalyticsRepository analyticsRepository) {
        injectAnalyticsRepository(instance, analyticsRepository);
    }

    public static void injectDependency(BaseViewModel instance, AnalyticsRepository analyticsRepository) {
        injectAnalyticsRepository(instance, analyticsRepository);
    }

    public static void injectViewModelInjector(BaseViewModel instance, AnalyticsRepository analyticsRepository) {
        injectAnalyticsRepository(instance, analyticsRepository);
    }

    public static void setAnalyticsRepository(BaseViewModel instance, AnalyticsRepository analyticsRepository) {
        injectAnalyticsRepository(instance, analyticsRepository);
    }
}
