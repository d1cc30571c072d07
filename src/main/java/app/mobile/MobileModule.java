package app.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import sy.l_2;

import app.mobile.api.MobileApi;

import z00.c0_2;

public final class MobileModule {
   public final MobileApi provideMobileApi(c0_2 retrofit) {
      l_2.g(retrofit, "retrofit");
      Object api = retrofit.b(MobileApi.class);
      l_2.f(api, "create(...)");
      return (MobileApi) api;
   }

   /**
    * Uses a separate private file, "mobile", so its keys never mix with the "fcm" preferences.
    */
   public final SharedPreferences provideMobilePreferences(Context context) {
      l_2.g(context, "context");
      SharedPreferences sharedPreferences = context.getSharedPreferences("mobile", 0);
      l_2.f(sharedPreferences, "getSharedPreferences(...)");
      return sharedPreferences;
   }
}
