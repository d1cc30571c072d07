/*
 * Builds the app's OkHttpClient with no response cache, a fixed chain of seven application
 * interceptors, and 60-second connect, read and write timeouts. Three interceptors come from the
 * caller and four are created fresh on each call. Each call to createClient therefore yields an
 * independent client with its own logging, time-shift, locale and network-error interceptors.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import app.logging.LoggingInterceptor;
import app.maintenance.MaintenanceInterceptor;
import app.timeshift.TimeShiftInterceptor;
import app.locale.LocaleInterceptor;
import app.network4.NetworkErrorInterceptor;
import useragent.UserAgentInterceptor;
import app.version.VersionCheckInterceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class HttpClientFactory {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();
    private static final HttpUrl baseUrl = HttpUrl.parse("https://localhost/");

    private HttpClientFactory() {
    }

    public final OkHttpClient createClient(UserAgentInterceptor userAgentInterceptor, VersionCheckInterceptor appIllegalVersionInterceptor, MaintenanceInterceptor underMaintenanceInterceptor) {
        Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
        Intrinsics.checkNotNullParameter(appIllegalVersionInterceptor, "appIllegalVersionInterceptor");
        Intrinsics.checkNotNullParameter(underMaintenanceInterceptor, "underMaintenanceInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A null cache means responses are never stored on disk or served from it.
        builder.cache(null);
        // Application interceptors see the request in the order they are added and the response in
        // reverse order. Logging comes first, so it sees the request before the others act on it
        // and the response after all of them have handled it.
        builder.addInterceptor(new LoggingInterceptor());
        builder.addInterceptor(userAgentInterceptor);
        builder.addInterceptor(appIllegalVersionInterceptor);
        builder.addInterceptor(new TimeShiftInterceptor());
        builder.addInterceptor(new LocaleInterceptor());
        builder.addInterceptor(underMaintenanceInterceptor);
        // Added last, so among these interceptors it sits closest to the network call and sees
        // each outcome before the others do.
        builder.addInterceptor(new NetworkErrorInterceptor());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Each timeout is 60 seconds and applies separately to connecting, to each read and to
        // each write.
        builder.connectTimeout(60L, timeUnit);
        builder.readTimeout(60L, timeUnit);
        builder.writeTimeout(60L, timeUnit);
        return builder.build();
    }
}
