/*
 * Holds the building methods that the provider classes call. One opens the private preferences
 * file that stores POI category filters, and two turn a Retrofit instance into the PoiCategoryApi
 * and PoiApi service interfaces. Each method checks its argument and its result with Kotlin
 * Intrinsics, so a null in either place throws NullPointerException at once.
 */
package injection.network;

import android.content.Context;
import android.content.SharedPreferences;

import app.poi.PoiApi;
import app.poi.PoiCategoryApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class AppModule
{
    public final SharedPreferences getFilterPoiPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Renaming the file would leave filters saved earlier stranded under the old name.
        SharedPreferences sharedPrefs = context.getSharedPreferences("filter_poi_categories", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPrefs, "getSharedPreferences(...)");
        return sharedPrefs;
    }

    public final PoiCategoryApi createApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds a proxy that implements the interface's annotated methods as HTTP calls.
        PoiCategoryApi api = retrofit.create(PoiCategoryApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return api;
    }

    public final PoiApi createSecondApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        PoiApi api = retrofit.create(PoiApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return api;
    }
}
