/*
 * Provides two SharedPreferences files and two Retrofit-backed API interfaces. PetApiFactory,
 * PetPreferencesFactory, RalbeViaApiFactory and RalbeViaPreferencesFactory each call one of these
 * methods. Every method rejects a null argument and a null result through Kotlin's intrinsic
 * checks.
 */
package app.ralbevia.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.pet.api.PetApi;
import app.pet.api.PetRestService;

import retrofit2.Retrofit;

public final class RalbeViaNetworkModule {
  @NotNull
  public final SharedPreferences provideRalbeViaPreferences(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Mode 0 is Context.MODE_PRIVATE; the "lost_pet" file is separate from the "pet" file below,
    // so the two never share keys.
    SharedPreferences sharedPreferences = context.getSharedPreferences("lost_pet", 0);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
    return sharedPreferences;
  }

  @NotNull
  public final PetApi provideRalbeViaApi(@NotNull Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Retrofit.create returns a proxy that implements the interface; the cast is needed because
    // the result is held as Object.
    Object objB = retrofit.create(PetApi.class);
    Intrinsics.checkNotNullExpressionValue(objB, "create(...)");
    return (PetApi) objB;
  }

  @NotNull
  public final SharedPreferences providePetPreferences(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    SharedPreferences preferences = context.getSharedPreferences("pet", 0);
    Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
    return preferences;
  }

  @NotNull
  public final PetRestService providePetApi(@NotNull Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    Object objB = retrofit.create(PetRestService.class);
    Intrinsics.checkNotNullExpressionValue(objB, "create(...)");
    return (PetRestService) objB;
  }
}
