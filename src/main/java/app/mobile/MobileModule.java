package app.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.api.MobileApi;

import retrofit2.Retrofit;

public final class MobileModule {
   public final MobileApi provideMobileApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object api = retrofit.create(MobileApi.class);
      Intrinsics.checkNotNullExpressionValue(api, "create(...)");
      return (MobileApi) api;
   }

   /**
    * Uses a separate private file, "mobile", so its keys never mix with the "fcm" preferences.
    */
   public final SharedPreferences provideMobilePreferences(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sharedPreferences = context.getSharedPreferences("mobile", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
      return sharedPreferences;
   }
}
