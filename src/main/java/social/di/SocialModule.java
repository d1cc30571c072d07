/*
 * Builds the social dependencies: two Retrofit service proxies, NewPostApi and SocialApi, each
 * made by retrofit.create on the instance passed in, and the private SharedPreferences file named
 * "social".
 */
package social.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import social.api.NewPostApi;
import social.api.SocialApi;

public final class SocialModule {

    public final NewPostApi provideSocialApi(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(NewPostApi.class);
    }

    public final SocialApi provideSocialPrefsApi(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(SocialApi.class);
    }

    public final SharedPreferences provideSocialPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // MODE_PRIVATE keeps the file readable only by this app; every call with the same name
        // reaches the same stored data.
        SharedPreferences sharedPreferences = context.getSharedPreferences("social", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

}
