package api2;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import notifications.NotificationsApi;

public final class ApiModule {

    public final NotificationsApi createService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds a proxy implementing NotificationsApi; it is checked non-null before it
        // is returned.
        NotificationsApi api = retrofit.create(NotificationsApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return api;
    }
}
