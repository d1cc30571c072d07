/*
 * Dagger module body that builds the SearchApi Retrofit service from the given Retrofit instance,
 * rejecting a null argument or a null result.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import app.search.data.SearchApi;

public final class ApiServiceFactory {
    public final SearchApi createService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        SearchApi creator = retrofit.create(SearchApi.class);
        Intrinsics.checkNotNullExpressionValue(creator, "create(...)");

        return creator;
    }
}
