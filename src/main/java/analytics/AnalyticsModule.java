/*
 * Builds the analytics dependencies: two Retrofit service proxies created from the Retrofit passed
 * in, plus the process-wide AnalyticsTracker.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class AnalyticsModule {
    public final AnalyticsApi provideAnalyticsApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        AnalyticsApi api = retrofit.create(AnalyticsApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return api;
    }

    public final EventLogApi provideEventLogApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        EventLogApi api = retrofit.create(EventLogApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return api;
    }

    public final AnalyticsTracker provideAnalyticsTracker() {
        // Returns the same static instance on every call, so every injection shares one tracker,
        // and init must still run on it before anything is logged.
        return AnalyticsTracker.instance;
    }
}
