/*
 * Opens the private SharedPreferences file "fcm" for the given context; Kotlin's null checks throw
 * if the context or the returned preferences are null.
 */
package app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class FcmPreferencesModule {
   public final SharedPreferences provideFcmPreferences(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sharedPreferences = context.getSharedPreferences("fcm", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
      return sharedPreferences;
   }
}
