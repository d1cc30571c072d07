package app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import sy.l_2;

/**
 * Preferences come from a file private to this app that is named "fcm"; any other code opening the
 * same name reads the same data.
 */
public final class FcmPreferencesModule {
   public final SharedPreferences provideFcmPreferences(Context context) {
      l_2.g(context, "context");
      // Mode 0 is Context.MODE_PRIVATE.
      SharedPreferences sharedPreferences = context.getSharedPreferences("fcm", 0);
      l_2.f(sharedPreferences, "getSharedPreferences(...)");
      return sharedPreferences;
   }
}
