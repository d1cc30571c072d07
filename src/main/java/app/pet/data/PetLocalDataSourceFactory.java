/*
 * Dagger factory that builds a PetLocalDataSource. get() forwards its three stored providers to
 * the static newInstance, which wraps the two preference providers for lazy use and resolves the
 * database at once. No instance is kept, so each get() call yields a new data source with its own
 * lazy wrappers. create() only wraps the constructor.
 */
package app.pet.data;

import android.content.SharedPreferences;

import com.bralator.common.room.MelmenoDatabase;

public final class PetLocalDataSourceFactory implements dagger.internal.Factory<PetLocalDataSource> {
  /**
   * Both preference providers share the SharedPreferences type and are told apart only by
   * position: the first becomes the pet preferences and the second the ralbeVia preferences, so
   * swapping them would move the onboarding flag and the founder-details JSON into the other file.
   */
  private final javax.inject.Provider<SharedPreferences> petPrefsProvider;

  private final javax.inject.Provider<SharedPreferences> ralbeViaPrefsProvider;

  private final javax.inject.Provider<MelmenoDatabase> databaseProvider;

  public PetLocalDataSourceFactory(javax.inject.Provider<SharedPreferences> petPrefsProvider,
      javax.inject.Provider<SharedPreferences> ralbeViaPrefsProvider,
      javax.inject.Provider<MelmenoDatabase> databaseProvider) {
    this.petPrefsProvider = petPrefsProvider;
    this.ralbeViaPrefsProvider = ralbeViaPrefsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PetLocalDataSource get() {
    return newInstance(petPrefsProvider, ralbeViaPrefsProvider, databaseProvider);
  }

  public static PetLocalDataSourceFactory create(javax.inject.Provider<SharedPreferences> petPrefsProvider,
      javax.inject.Provider<SharedPreferences> ralbeViaPrefsProvider,
      javax.inject.Provider<MelmenoDatabase> databaseProvider) {
    return new PetLocalDataSourceFactory(petPrefsProvider, ralbeViaPrefsProvider, databaseProvider);
  }

  public static PetLocalDataSource newInstance(javax.inject.Provider<SharedPreferences> petPrefs,
      javax.inject.Provider<SharedPreferences> ralbeViaPrefs, javax.inject.Provider<MelmenoDatabase> database) {
    // Both preference providers go through dagger.internal.DoubleCheck.a. The database provider is resolved right away
    // with get(), so construction requires a database instance.
    return new PetLocalDataSource(dagger.internal.DoubleCheck.lazy(petPrefs), dagger.internal.DoubleCheck.lazy(ralbeViaPrefs), database.get());
  }
}
