/*
 * Builds the ApiService implementation from a Retrofit instance via Retrofit.create, rejecting a
 * null Retrofit or a null result.
 */
package network2;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ApiServiceFactory {
    public final ApiService createService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        ApiService service = retrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return service;
    }
}
