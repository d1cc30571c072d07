package analytics;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class AnalyticsModule {
    /**
     * Retrofit builds the implementation from the interface annotations. The base URL comes from
     * the Retrofit passed in.
     */
    public final AnalyticsApi provideAnalyticsApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(AnalyticsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (AnalyticsApi) create;
    }

    public final EventLogApi provideEventLogApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(EventLogApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (EventLogApi) create;
    }

    public final AnalyticsTracker provideAnalyticsTracker() {
        // Returns the process-wide singleton. init must still be called before any logging.
        return AnalyticsTracker.instance;
    }
}
