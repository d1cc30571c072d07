/*
 * Supplies two mobile dependencies: a Retrofit-created NotificationDeviceApi and the private
 * SharedPreferences file "mobile". Each method checks both its argument and its result with
 * Kotlin's null checks, which throw when either one is null.
 */
package app.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import notifications3.NotificationDeviceApi;

import retrofit2.Retrofit;

public final class MobileModule {
   public final NotificationDeviceApi provideMobileApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object api = retrofit.create(NotificationDeviceApi.class);
      Intrinsics.checkNotNullExpressionValue(api, "create(...)");
      return (NotificationDeviceApi) api;
   }

   public final SharedPreferences provideMobilePreferences(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mode 0 is the value of Context.MODE_PRIVATE.
      SharedPreferences sharedPreferences = context.getSharedPreferences("mobile", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
      return sharedPreferences;
   }
}
